package layout.tree;

import app.data.DataProvider;
import app.reflect.Edge;
import app.reflect.NodeMap;

/**
 * DataProvider that returns a cost of 1.0 for edges that are multiparent edges with respect
 * to the given NodeMap, and 10.0 for all other edges.
 */
class MultiParentCostProvider extends DataProvider {
  private final NodeMap node2MultiParentRep;

  MultiParentCostProvider(NodeMap node2MultiParentRep) {
    this.node2MultiParentRep = node2MultiParentRep;

  }

  public double getDouble(Object edgeKey) {
    // Multiparent edges cost 1.0 against 10.0 for all others. The key must be an Edge or the cast
    // throws ClassCastException.
    return LayoutUtils.isMultiParent((Edge) edgeKey, node2MultiParentRep) ? 1.0d : 10.0d;
  }
}
