package layout.tree;

/**
 * A request to place a subtree.
 */
public class LayoutRequest {
}
