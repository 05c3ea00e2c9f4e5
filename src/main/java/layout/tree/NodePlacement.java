package layout.tree;

import java.util.ArrayList;

/**
 * The shape of a placed subtree: its bounds and its X and Y, which a parent sets as the offset
 * that moves the subtree.
 */
public class NodePlacement {
  private NodeBounds bounds;
  private double x;
  private double y;
  private final ArrayList children = new ArrayList();

  public NodePlacement(NodeBounds bounds) {
    this.bounds = bounds;
  }

  public NodeBounds getBounds() {
    return bounds;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getLeftX() {
    return bounds.getLeft();
  }

  public double getRightX() {
    return bounds.getMaxX();
  }

  public double getBottomY() {
    return bounds.getMaxY();
  }

  /**
   * Returns how far the bottom of the bounds lies below Y.
   */
  public double getBottomOffset() {
    return bounds.getMaxY() - y;
  }

  public void addChild(NodePlacement child) {
    children.add(child);
  }

  /**
   * Grows the bounds to include the bounds of each child moved by the child's X and Y.
   */
  public void finish() {
    for (int i = 0; i < children.size(); i++) {
      NodePlacement child = (NodePlacement) children.get(i);
      NodeBounds b = child.getBounds();
      bounds = new NodeBounds(Math.min(bounds.getLeft(), b.getLeft() + child.x),
          Math.min(bounds.getTop(), b.getTop() + child.y),
          Math.max(bounds.getRight(), b.getRight() + child.x),
          Math.max(bounds.getBottom(), b.getBottom() + child.y));
    }
  }

  /**
   * Returns a stored placement with these bounds, X and Y.
   */
  public CachedPlacement build() {
    CachedPlacement placement = new CachedPlacement(bounds);
    placement.setX(x);
    placement.setY(y);
    return placement;
  }
}
