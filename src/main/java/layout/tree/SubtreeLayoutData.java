package layout.tree;

import app.geom.Rect;
import app.reflect.NodeMap;

/**
 * Auxiliary structure holding data used for laying out a subtree.
 */
class SubtreeLayoutData {
  int[] nodeOrder;
  int[] levelOrder;
  int count;
  SubtreeInfo leftSubtree;
  SubtreeInfo rightSubtree;
  SubtreeInfo[] subtrees;
  NodeMap[] edges;
  Rect minBounds;
  Rect maxBounds;
  int firstIndex;
  int lastIndex;

  /**
   * The private constructor blocks instantiation from outside. Fields start as null or 0.
   */
  private SubtreeLayoutData() {
  }

}
