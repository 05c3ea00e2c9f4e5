package layout.tree;

import app.reflect.Edge;
import app.reflect.NodeMap;

/**
 * Helpers for tree layout.
 */
class LayoutUtils {
  /**
   * Returns true if the node the edge leads to has a multi-parent representative in the map.
   */
  static boolean isMultiParent(Edge edge, NodeMap node2MultiParentRep) {
    return node2MultiParentRep.get(edge.opposite()) != null;
  }
}
