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
        registry.addContext("j1.main", map);

        assertSame(stroke, registry.findComponent("j1.main", StrokeStyle.class));
        assertSame(listener, registry.findComponent("j1.main", ViewListener.class));
        assertSame(map.get(PathHitTester.class), registry.findComponent("j1.main", PathHitTester.class));
        assertSame(map.get(BendHandler.class), registry.findComponent("j1.main", BendHandler.class));
        assertNull(registry.findComponent("j1.main", Layout.class));
        assertNull(registry.findComponent("j1.none", StrokeStyle.class));
        assertNull(registry.findComponent("j1.main", String.class));
        assertNull(registry.findComponent("j1.main", DefaultBendHandler.class));

        DiagramHost host = host();
        assertSame(registry.getDefaultContext(), DiagramHost.getContext(host));
        registry.attachContext(host, "j1.main");
        assertEquals(Arrays.asList(new Object[] { host, "j1.main", "refresh" }), calls);
        registry.attachContext(host, "j1.main");
        assertEquals(3, calls.size());

        // a removed context stays on the host that has it
        registry.removeContext("j1.main");
        assertEquals("j1.main", DiagramHost.getContext(host).name);
        try {
            registry.attachContext(host(), "j1.main");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void missingHandlerThrowsAndRegistersNothing() {
        Map map = registry.createDefaultHandlers();
        map.remove(PathHitTester.class);
        try {
            registry.addContext("j1.nocalc", map);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        map = registry.createDefaultHandlers();
        map.remove(BendHandler.class);
        try {
            registry.addContext("j1.nobend", map);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFalse(registry.getContextNames().contains("j1.nocalc"));
        assertFalse(registry.getContextNames().contains("j1.nobend"));
    }

    @Test
    public void contextNamesAreLiveAndReadOnly() {
        Set names = registry.getContextNames();
        registry.addContext("j1.live", registry.createDefaultHandlers());
        assertTrue(names.contains("j1.live"));
        try {
            names.remove("j1.live");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        registry.removeContext("j1.live");
        assertFalse(names.contains("j1.live"));
    }

    @Test
    public void defaultPathCalculatorHitsOnlyThePath() {
        PathHitTester tester = (PathHitTester) registry.createDefaultHandlers().get(PathHitTester.class);
        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        assertEquals(1, tester.hitTest(null, null, path, null, new Point2D.Double(50, 1)));
        assertEquals(0, tester.hitTest(null, null, path, null, new Point2D.Double(50, 20)));
        GeneralPath corner = new GeneralPath();
        corner.moveTo(-100, 10.5);
        corner.lineTo(0, 0);
        corner.lineTo(-100, -10.5);
        assertEquals(1, tester.hitTest(null, null, corner, null, new Point2D.Double(1, 0)));
        assertEquals(0, tester.hitTest(null, null, corner, null, new Point2D.Double(15, 0)));
        assertEquals(0, tester.hitTest(null, null, corner, null, new Point2D.Double(18, 0)));
    }
}
