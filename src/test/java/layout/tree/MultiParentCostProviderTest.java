/*
 * Checks that edge costs depend on whether the edge's target has an entry in the representative
 * map: 1 if it does, 10 if it does not.
 */
package layout.tree;

import static org.junit.Assert.*;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;
import org.junit.Test;

public class MultiParentCostProviderTest {
  @Test
  public void multiParentEdgeCostsOneOthersTen() {
    Graph graph = new Graph();
    Node parent = graph.createNode();
    Node shared = graph.createNode();
    Node single = graph.createNode();
    NodeMap reps = new NodeMap();
    // Only the shared node gets an entry, so only the edge into it costs 1.
    reps.set(shared, shared);
    MultiParentCostProvider costs = new MultiParentCostProvider(reps);

    assertEquals(1.0, costs.getDouble(graph.createEdge(parent, shared)), 0);
    assertEquals(10.0, costs.getDouble(graph.createEdge(parent, single)), 0);
  }
}
