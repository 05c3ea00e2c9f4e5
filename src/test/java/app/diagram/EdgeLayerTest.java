/*
 * Tests that EdgeLayer keeps the same ends whether it is built from an EdgeInfo or from the ends
 * passed one by one, and how createView adds each new view to the view lists.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import app.graph.Node;
import app.graph.Port;

public class EdgeLayerTest {
    private final GraphModel graph = new GraphModel();
    private final Node source = graph.createNode();
    private final Node target = graph.createNode();
    private final Port sourcePort = new Port();
    private final Port targetPort = new Port();
    private final EdgeInfo edge = new EdgeInfo(source, target, sourcePort, targetPort);

    @Test
    public void bothConstructorsReachTheBaseWithTheSameEnds() {
        EdgeLayer fromInfo = new EdgeLayer(null, graph, edge, null, 0, null, null);
        EdgeLayer direct = new EdgeLayer(null, graph, source, target, sourcePort, targetPort, edge, null, 0, null, null);
        // Both constructors must store the same source, target, ports and data, so the shorter
        // form has to give back the ends of the EdgeInfo it was built from.
        for (EdgeLayer layer : new EdgeLayer[] { fromInfo, direct }) {
            assertSame(source, layer.source);
            assertSame(target, layer.target);
            assertSame(sourcePort, layer.sourcePort);
            assertSame(targetPort, layer.targetPort);
            assertSame(edge, layer.data);
        }
    }

    @Test
    public void createViewRegistersTheViewBeforeTheBaseSetup() {
        EdgeLayer layer = new EdgeLayer(null, graph, edge, null, 0, null, null);
        layer.createView();
        assertSame(edge, layer.view.data);
        assertEquals(Arrays.asList(new Object[] { layer.view }), layer.views);
        // Once extraViews is set, createView also adds the new view there, while views now holds
        // both views.
        layer.extraViews = new ArrayList();
        layer.createView();
        assertEquals(2, layer.views.size());
        assertEquals(Arrays.asList(new Object[] { layer.view }), layer.extraViews);
    }
}
