/*
 * Tests the context registry that DiagramHost hands out: registering a named map of handlers,
 * looking components up by class, attaching a context to a host, and refusing maps that lack a
 * required handler. Each map starts from createDefaultHandlers, and host callbacks are recorded in
 * calls.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class ContextRegistryTest {
    private final ContextRegistry registry = DiagramHost.getContextRegistry();
    private final List calls = new ArrayList();

    private DiagramHost host() {
        // A host whose refresh() only records "refresh", so the test can see when attaching calls
        // it.
        return new DiagramHost() {
            public void refresh() {
                calls.add("refresh");
            }
        };
    }

    @Test
    public void registersFindsAndAttachesContext() {
        Map map = registry.createDefaultHandlers();
        StrokeStyle stroke = new StrokeStyle() { };
        ViewListener listener = new ViewListener() {
            public void contextAttached(DiagramHost h) {
                calls.add(h);
                calls.add(DiagramHost.getContext(h).name);
            }
        };
        map.put(StrokeStyle.class, stroke);
        map.put(ViewListener.class, listener);
        registry.addContext("main", map);

        assertSame(stroke, registry.findComponent("main", StrokeStyle.class));
        assertSame(listener, registry.findComponent("main", ViewListener.class));
        // Each lookup returns the exact object stored under its class, default handlers included;
        // Layout, String and DefaultBendHandler give null, and so does the unknown context "none".
        assertSame(map.get(PathHitTester.class), registry.findComponent("main", PathHitTester.class));
        assertSame(map.get(BendHandler.class), registry.findComponent("main", BendHandler.class));
        assertNull(registry.findComponent("main", Layout.class));
        assertNull(registry.findComponent("none", StrokeStyle.class));
        assertNull(registry.findComponent("main", String.class));
        assertNull(registry.findComponent("main", DefaultBendHandler.class));

        DiagramHost host = host();
        // A new host starts out with the registry's default context.
        assertSame(registry.getDefaultContext(), DiagramHost.getContext(host));
        registry.attachContext(host, "main");
        // Attaching first calls the listener with the host, which already has "main" as its
        // context, and then refreshes the host.
        assertEquals(Arrays.asList(new Object[] { host, "main", "refresh" }), calls);
        registry.attachContext(host, "main");
        // Attaching the same context a second time calls nothing more, so calls keeps its three
        // entries.
        assertEquals(3, calls.size());

        // a removed context stays on the host that has it
        registry.removeContext("main");
        // Removing the name only unregisters it: a host that already has the context keeps it, but
        // attaching the name to a new host throws IllegalArgumentException.
        assertEquals("main", DiagramHost.getContext(host).name);
        try {
            registry.attachContext(host(), "main");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void missingHandlerThrowsAndRegistersNothing() {
        Map map = registry.createDefaultHandlers();
        map.remove(PathHitTester.class);
        try {
            registry.addContext("nocalc", map);
            fail();
        } catch (IllegalArgumentException e) {
            // addContext checks for the PathHitTester and BendHandler entries and throws before it
            // registers the name, so neither faulty map is listed afterwards.
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        map = registry.createDefaultHandlers();
        map.remove(BendHandler.class);
        try {
            registry.addContext("nobend", map);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFalse(registry.getContextNames().contains("nocalc"));
        assertFalse(registry.getContextNames().contains("nobend"));
    }

    @Test
    public void contextNamesAreLiveAndReadOnly() {
        // The names set is a live view: it shows later additions and removals and throws on
        // remove().
        Set names = registry.getContextNames();
        registry.addContext("live", registry.createDefaultHandlers());
        assertTrue(names.contains("live"));
        try {
            names.remove("live");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        registry.removeContext("live");
        assertFalse(names.contains("live"));
    }

    @Test
    public void defaultPathCalculatorHitsOnlyThePath() {
        PathHitTester tester = (PathHitTester) registry.createDefaultHandlers().get(PathHitTester.class);
        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        // On the straight segment, a point 1 unit off the line hits and returns 1, while a point
        // 20 units off returns 0.
        assertEquals(1, tester.hitTest(null, null, path, null, new Point2D.Double(50, 1)));
        assertEquals(0, tester.hitTest(null, null, path, null, new Point2D.Double(50, 20)));
        GeneralPath corner = new GeneralPath();
        corner.moveTo(-100, 10.5);
        corner.lineTo(0, 0);
        corner.lineTo(-100, -10.5);
        // At the sharp corner, a point 1 unit past the apex hits, while points 15 and 18 units
        // past it miss.
        assertEquals(1, tester.hitTest(null, null, corner, null, new Point2D.Double(1, 0)));
        assertEquals(0, tester.hitTest(null, null, corner, null, new Point2D.Double(15, 0)));
        assertEquals(0, tester.hitTest(null, null, corner, null, new Point2D.Double(18, 0)));
    }
}
