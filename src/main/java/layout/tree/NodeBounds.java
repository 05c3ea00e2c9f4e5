/*
 * Holds a fixed rectangle as its left, top, right and bottom edges, which are set once in the
 * constructor; getMaxX and getMaxY return the right and bottom edges a second time.
 */
package layout.tree;

/**
 * The bounds of a placed subtree.
 */
public class NodeBounds {
  private final double left;
  private final double top;
  private final double right;
  private final double bottom;

  public NodeBounds(double left, double top, double right, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public double getLeft() {
    return left;
  }

  public double getTop() {
    return top;
  }

  public double getRight() {
    return right;
  }

  public double getBottom() {
    return bottom;
  }

  /**
   * Same as getRight.
   */
  public double getMaxX() {
    return right;
  }

  /**
   * Same as getBottom.
   */
  public double getMaxY() {
    return bottom;
  }
}
