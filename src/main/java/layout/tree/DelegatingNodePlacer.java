package layout.tree;

import java.util.ArrayList;
import app.layout.LayoutGraph;
import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeList;

/**
 * Node placer that splits the children of a subtree root into two groups, either by the boolean
 * data registered under <code>LEFT_RIGHT_DPKEY</code> or by halving the edges of the root,
 * and aligns the child subtrees against the bounds of the root.
 */

public class DelegatingNodePlacer extends AbstractNodePlacer {
  public final static byte LEFT = 0;
  public final static byte RIGHT = 1;

  public final static Object LEFT_RIGHT_DPKEY = "y.layout.tree.DelegatingNodePlacer.LEFT_RIGHT_DPKEY";

  private final PlacerStrategy leftPlacer;
  private final PlacerStrategy rightPlacer;

  /**
   * Defaults to LEFT (0) until setLeftRight is called.
   */
  private byte leftRight;

  public DelegatingNodePlacer(LayoutConfig config, PlacerStrategy leftPlacer, PlacerStrategy rightPlacer) {
    super(config);
    this.leftPlacer = leftPlacer;
    this.rightPlacer = rightPlacer;
  }

  public PlacementResult createPlacement(LayoutRequest request, LayoutGraph graph, Node root) {
    return new PlacementStep(this, graph, root);
  }

  public void configureNode(Node node, Graph graph) {
  }

  public CachedPlacement placeSubtree(DataMap placements, DataMap placementsByNode, LayoutGraph layout, Node subtreeRoot, byte side) {
    // A root with no edges has no children to place, so the stored placement is returned
    // unchanged.
    if (subtreeRoot.degree() == 0) {
      // already placed,
      return (CachedPlacement) placements.get(subtreeRoot);
    }
    // Each call stores these in fields and overwrites what the previous call left there.
    cache = placements;

    this.placementsByNode = placementsByNode;
    layoutGraph = layout;
    subtreeNodes = new ArrayList();

    NodePlacement root = getPlacement(subtreeRoot);

    NodeBounds bounds = root.getBounds();
    double rootBoundsLeft = bounds.getLeft();
    double rootBoundsTop = bounds.getTop();
    double rootBoundsRight = bounds.getRight();
    double rootBoundsBottom = bounds.getBottom();
    double rootBoundsRightX = bounds.getMaxX();
    double rootBoundsBottomY = bounds.getMaxY();
    // Right nodes are added to root before left nodes, which fixes the child order seen by finish
    // and build.
    NodeList rightNodes = getRightNodes(subtreeRoot, layout);
    NodeList leftNodes = getLeftNodes(subtreeRoot, layout);
    for (int i = 0; i < rightNodes.size(); i++) {
      Node child = (Node) rightNodes.get(i);
      NodePlacement nodePlacement = getNodePlacement(child);
      NodePlacement nodeBounds = getPlacement(child);
      // The offset moves the child's X onto the root's left. For example, child X 5 and root left
      // 20 give 15.
      if (leftRight == LEFT) {
        nodePlacement.setX(-nodeBounds.getX() + rootBoundsLeft);
        nodePlacement.setY(-nodeBounds.getY() + rootBoundsBottomY);
      } else {
        // RIGHT aligns the child's right X with the root's max X and its bottom Y with the root's
        // top.
        nodePlacement.setX(-nodeBounds.getRightX() + rootBoundsRightX);
        nodePlacement.setY(-nodeBounds.getBottomY() + rootBoundsTop);
      }
      root.addChild(nodePlacement);
    }

    for (int i = 0; i < leftNodes.size(); i++) {
      Node child = (Node) leftNodes.get(i);
      NodePlacement nodePlacement = getNodePlacement(child);
      NodePlacement nodeBounds = getPlacement(child);
      // LEFT puts the child's left X on the root's right and its Y on the root's max Y.
      if (leftRight == LEFT) {
        nodePlacement.setX(-nodeBounds.getLeftX() + rootBoundsRight);
        nodePlacement.setY(-nodeBounds.getY() + rootBoundsBottomY);
      } else {
        nodePlacement.setX(-nodeBounds.getRightX() + rootBoundsRightX);
        nodePlacement.setY(-nodeBounds.getBottomOffset() + rootBoundsBottom);
      }
      root.addChild(nodePlacement);
    }

    // All children must be added before finish, and finish must run before build.
    root.finish();
    return root.build();
  }

  /**
   * Calculates the left nodes: those marked false in the <code>LEFT_RIGHT_DPKEY</code> data,
   * or the first half of the out edges' nodes if no such data is registered.
   */
  protected NodeList getLeftNodes(final Node node, LayoutGraph graph) {
    NodeList result = new NodeList();
    DataMap dp = graph.getDataProvider(LEFT_RIGHT_DPKEY);
    if (dp == null) {
      // if no dp is installed halve outdegree
      final int rightCount = node.outDegree() / 2;
      final int leftCount = node.outDegree() - rightCount;
      int index = 0;
      for (Edge edge = node.firstOutEdge(); edge != null && index < leftCount; edge = edge.nextOutEdge(), index++) {
        result.add(edge.opposite());
      }
    } else {
      for (EdgeCursor ec = node.outEdges(); ec.ok(); ec.next()) {
        Edge edge = ec.current();
        // A neighbour joined by several edges is added once per edge.
        if (!dp.getBool(edge.opposite())) {
          result.addNode(edge.opposite());
        }
      }
    }
    return result;
  }

  /**
   * Calculates the right nodes: those marked true in the <code>LEFT_RIGHT_DPKEY</code> data,
   * or the second half of the out edges' nodes if no such data is registered.
   */
  protected NodeList getRightNodes(final Node node, LayoutGraph graph) {
    NodeList result = new NodeList();
    DataMap dp = graph.getDataProvider(LEFT_RIGHT_DPKEY);
    if (dp == null) {
      // if no dp is installed halve outdegree
      final int rightCount = node.outDegree() / 2;
      final int leftCount = node.outDegree() - rightCount;
      int index = 0;
      // This mirrors getLeftNodes but takes the rightCount out edges after the first leftCount.
      for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge(), index++) {
        if (index >= leftCount) {
          result.add(edge.opposite());
        }
      }
    } else {
      for (EdgeCursor ec = node.outEdges(); ec.ok(); ec.next()) {
        Edge edge = ec.current();
        if (dp.getBool(edge.opposite())) {
          result.add(edge.opposite());
        }
      }
    }
    return result;
  }

  /**
   * Always throws. placeSubtree computes placements directly and never calls this.
   */
  protected byte getSide(Node subtreeRoot) {
    throw new IllegalStateException("Should not reach");
  }

  protected NodePlacement createNodePlacement(Node node, byte placerSide) {
    throw new IllegalStateException("Should not reach");
  }


  /**
   * Specifies how child subtrees are aligned against the root. Recognized values are <code>LEFT</code> and <code>RIGHT</code>.
   */
  public void setLeftRight(byte leftRight) {
    // Any byte other than LEFT or RIGHT throws IllegalArgumentException and leaves the current
    // value unchanged.
    switch (leftRight) {
      case LEFT:
      case RIGHT:
        this.leftRight = leftRight;
        break;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Returns how child subtrees are aligned against the root.
   */
  public byte getLeftRight() {
    return leftRight;
  }


  /**
   * Return the rightPlacer strategy
   */
  public PlacerStrategy getRightPlacer()
  {
    return rightPlacer;
  }

  /**
   * Return the leftPlacer strategy
   */
  public PlacerStrategy getLeftPlacer()
  {
    return leftPlacer;
  }

  static PlacerStrategy leftPlacerOf(final DelegatingNodePlacer placer) {
    return placer.leftPlacer;
  }


  static PlacerStrategy rightPlacerOf(final DelegatingNodePlacer placer) {
    return placer.rightPlacer;
  }

}
