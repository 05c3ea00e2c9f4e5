/*
 * Checks how the delegating placer puts a root's children on its left or right side, aligns them
 * against the root's bounds, and builds the grown subtree placement. Every child shares the same
 * stored placement and offset bounds, and place() gives the root bounds 20..40 x 0..10 before
 * placing. Side selection is checked both with and without a per-node left/right data provider.
 */
package layout.tree;

import static org.junit.Assert.*;

import app.layout.LayoutGraph;
import app.reflect.Node;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import org.junit.Test;

public class DelegatingNodePlacerTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final NodeMap placements = new NodeMap();
  private final NodeMap byNode = new NodeMap();
  private final DelegatingNodePlacer placer = new DelegatingNodePlacer(new LayoutConfig(), null, null);
  private final Node root = graph.createNode();

  /** Child subtree with bounds 1..11 x 0..10 stored at X 5, Y 2. */
  private Node child() {
    Node node = graph.createNode();
    CachedPlacement stored = new CachedPlacement(new NodeBounds(1, 0, 11, 10));
    stored.setX(5);
    stored.setY(2);
    placements.set(node, stored);
    byNode.set(node, new NodePlacement(new NodeBounds(1, 0, 11, 10)));
    return node;
  }

  private NodePlacement offset(Node node) {
    return (NodePlacement) byNode.get(node);
  }

  private CachedPlacement place() {
    placements.set(root, new CachedPlacement(new NodeBounds(20, 0, 40, 10)));
    // The trailing 0 is passed as the byte argument to placeSubtree; the result may be a new
    // placement rather than the one stored for the root.
    return placer.placeSubtree(placements, byNode, graph, root, (byte) 0);
  }

  @Test
  public void placesRightAndLeftChildrenWithLeft() {
    Node right = child();
    Node left = child();
    // The left child's edge is created first, and that order decides which child goes on which
    // side.
    graph.createEdge(root, left);
    graph.createEdge(root, right);

    CachedPlacement result = place();

    // child X 5, root left 20 -> 15; Y: -2 + root max Y 10
    assertEquals(15, offset(right).getX(), 0);
    assertEquals(8, offset(right).getY(), 0);
    // child left X 1 on root right 40
    assertEquals(39, offset(left).getX(), 0);
    assertEquals(8, offset(left).getY(), 0);
    // built after finish: bounds grown to the moved children
    assertNotSame(placements.get(root), result);
    // The right child's bounds 1..11 shifted by 15 give 16..26, and the left child's shifted by 39
    // give 40..50; the bottom is 10 + 8 = 18.
    assertEquals(16, result.getBounds().getLeft(), 0);
    assertEquals(0, result.getBounds().getTop(), 0);
    assertEquals(50, result.getBounds().getRight(), 0);
    assertEquals(18, result.getBounds().getBottom(), 0);
  }

  @Test
  public void rightAlignsOnRootMaxXAndTopOrBottom() {
    Node right = child();
    Node left = child();
    graph.createEdge(root, left);
    graph.createEdge(root, right);
    // Setting RIGHT changes how both children align, not just the right-side child.
    placer.setLeftRight(DelegatingNodePlacer.RIGHT);

    place();

    // right X 11 on max X 40; bottom Y 10 on root top 0
    assertEquals(29, offset(right).getX(), 0);
    assertEquals(-10, offset(right).getY(), 0);
    // bottom offset 10 - 2 on root bottom 10
    assertEquals(29, offset(left).getX(), 0);
    assertEquals(2, offset(left).getY(), 0);
  }

  @Test
  public void rootWithoutEdgesReturnsStoredPlacement() {
    CachedPlacement stored = new CachedPlacement(new NodeBounds(0, 0, 1, 1));
    placements.set(root, stored);
    // With no outgoing edges, the stored placement instance comes back unchanged.
    assertSame(stored, placer.placeSubtree(placements, byNode, graph, root, (byte) 0));
  }

  @Test
  public void withoutDataHalvesOutEdgesAndLeavesTheParent() {
    Node parent = child();
    Node a = child();
    Node b = child();
    graph.createEdge(parent, root);
    graph.createEdge(root, a);
    graph.createEdge(root, b);

    // The incoming edge from parent is ignored; of the two out-edges in creation order, the first
    // target goes left and the second goes right.
    NodeList right = placer.getRightNodes(root, graph);
    NodeList left = placer.getLeftNodes(root, graph);
    assertEquals(1, right.size());
    assertSame(b, right.get(0));
    assertEquals(1, left.size());
    assertSame(a, left.get(0));
  }

  @Test
  public void withDataTrueIsRightFalseIsLeftPerEdgeAndTheParentIsNeither() {
    Node parent = child();
    Node a = child();
    Node b = child();
    Node c = child();
    graph.createEdge(parent, root);
    graph.createEdge(root, c);
    graph.createEdge(root, c);
    graph.createEdge(root, b);
    graph.createEdge(root, a);
    NodeMap sides = new NodeMap();
    sides.set(parent, Boolean.TRUE);
    sides.set(a, Boolean.TRUE);
    sides.set(c, Boolean.FALSE);
    // With the provider set, sides are read per out-edge target: TRUE means right, and FALSE or no
    // entry means left.
    graph.addDataProvider(DelegatingNodePlacer.LEFT_RIGHT_DPKEY, sides);

    NodeList right = placer.getRightNodes(root, graph);
    assertEquals(1, right.size());
    assertSame(a, right.get(0));
    // The parent's entry has no effect on either list, whatever its value.
    sides.set(parent, Boolean.FALSE);
    NodeList left = placer.getLeftNodes(root, graph);
    assertEquals(3, left.size());
    assertSame(c, left.get(0));
    // c is listed twice because two edges lead to it.
    assertSame(c, left.get(1));
    assertSame(b, left.get(2));
  }

  @Test
  public void setLeftRightAndUnreachableMethodsThrow() {
    placer.setLeftRight(DelegatingNodePlacer.RIGHT);
    try {
      // A value other than the two sides is rejected, and the earlier RIGHT setting is kept.
      placer.setLeftRight((byte) 2);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertEquals(DelegatingNodePlacer.RIGHT, placer.getLeftRight());
    try {
      // These two node-placer methods throw IllegalStateException on this placer instead of
      // returning a result.
      placer.getSide(root);
      fail();
    } catch (IllegalStateException expected) {
    }
    try {
      placer.createNodePlacement(root, (byte) 0);
      fail();
    } catch (IllegalStateException expected) {
    }
  }
}
