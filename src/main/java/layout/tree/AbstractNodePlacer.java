package layout.tree;

import java.util.List;
import app.layout.LayoutGraph;
import app.reflect.DataMap;
import app.reflect.Node;

/**
 * Base of the node placers: keeps the placements of the subtree being placed.
 */
public abstract class AbstractNodePlacer {
  private final LayoutConfig config;

  /**
   * The stored placement of each node.
   */
  protected DataMap cache;
  /**
   * The placement of each node that its parent moves by an offset.
   */
  protected DataMap placementsByNode;
  protected LayoutGraph layoutGraph;
  protected List subtreeNodes;

  protected AbstractNodePlacer(LayoutConfig config) {
    this.config = config;
  }

  /**
   * Returns the stored placement of the node.
   */
  protected NodePlacement getPlacement(Node node) {
    return (NodePlacement) cache.get(node);
  }

  /**
   * Returns the placement of the node kept in placementsByNode.
   */
  protected NodePlacement getNodePlacement(Node node) {
    return (NodePlacement) placementsByNode.get(node);
  }
}
