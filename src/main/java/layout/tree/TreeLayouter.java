package layout.tree;

/**
 * Lays out trees.
 */
class TreeLayouter {
}
