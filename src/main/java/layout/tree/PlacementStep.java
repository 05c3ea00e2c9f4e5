package layout.tree;

import app.layout.LayoutGraph;
import app.reflect.Node;

/**
 * Placement of the subtree of a root by a DelegatingNodePlacer.
 */
class PlacementStep implements PlacementResult {
  private final DelegatingNodePlacer placer;
  private final LayoutGraph graph;
  private final Node root;

  PlacementStep(DelegatingNodePlacer placer, LayoutGraph graph, Node root) {
    this.placer = placer;
    this.graph = graph;
    this.root = root;
  }
}
