package layout.tree;

/**
 * The stored placement of a subtree.
 */
public class CachedPlacement extends NodePlacement {
  public CachedPlacement(NodeBounds bounds) {
    super(bounds);
  }
}
