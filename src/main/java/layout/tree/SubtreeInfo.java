package layout.tree;

/**
 * Information about a subtree.
 */
class SubtreeInfo {
}
