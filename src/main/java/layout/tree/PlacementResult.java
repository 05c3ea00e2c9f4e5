package layout.tree;

/**
 * The result of placing a subtree.
 */
public interface PlacementResult {
}
