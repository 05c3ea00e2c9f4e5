package app.diagram;

import static org.junit.Assert.*;

import g.q.ml;
import g.q.u5;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RealizerConfigsTest {
    private final RealizerConfigs configs = RealizerNode.getRealizerConfigs();
    private final List calls = new ArrayList();

    private RealizerNode node() {
        return new RealizerNode() {
            protected void updateRealizer() {
                calls.add("realizer");
            }

            protected void updateBounds() {
                calls.add("bounds");
            }
        };
    }

    private Map map() {
        Map map = configs.createEmptyMap();
        map.put(ml.class, new ml() {
            public void apply(RealizerNode n) {
                calls.add(n);
            }
        });
        return map;
    }

    @Test
    public void putsReadsAndSetsConfiguration() {
        Map map = map();
        u5 value = new u5() { };
        g.q.g.e eValue = new g.q.g.e() { };
        map.put(u5.class, value);
        map.put(g.q.g.e.class, eValue);
        configs.putConfiguration("j2.main", map);

        assertSame(value, configs.getConfigurationValue("j2.main", u5.class));
        assertSame(eValue, configs.getConfigurationValue("j2.main", g.q.g.e.class));
        assertSame(map.get(ml.class), configs.getConfigurationValue("j2.main", ml.class));
        assertNull(configs.getConfigurationValue("j2.none", u5.class));
        assertNull(configs.getConfigurationValue("j2.main", String.class));

        RealizerNode node = node();
        configs.setRealizerConfiguration(node, "j2.main");
        assertEquals(Arrays.asList(new Object[] { node, "realizer", "bounds" }), calls);
        configs.setRealizerConfiguration(node, "j2.main");
        assertEquals(3, calls.size());
    }

    @Test
    public void badNameOrValueChangesNothing() {
        RealizerNode node = node();
        try {
            configs.setRealizerConfiguration(node, "j2.unknown");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().indexOf("j2.unknown") >= 0);
        }
        assertSame(configs.createDefaultConfiguration(), node.configuration);
        assertTrue(calls.isEmpty());

        Map map = configs.createEmptyMap();
        map.put(u5.class, "wrong");
        try {
            configs.putConfiguration("j2.wrong", map);
            fail();
        } catch (ClassCastException expected) {
        }
        assertFalse(configs.getConfigurationNames().contains("j2.wrong"));
    }

    @Test
    public void configurationNamesAreLiveAndReadOnly() {
        Set names = configs.getConfigurationNames();
        configs.putConfiguration("j2.live", configs.createEmptyMap());
        assertTrue(names.contains("j2.live"));
        try {
            names.remove("j2.live");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        configs.removeConfiguration("j2.live");
        assertFalse(names.contains("j2.live"));
    }

    @Test
    public void appliesUnregisteredConfiguration() {
        RealizerNode node = node();
        RealizerConfigs.applyNewConfiguration(node, "j2.new", map());
        assertEquals("j2.new", node.configuration.name);
        assertEquals(Arrays.asList(new Object[] { node, "realizer", "bounds" }), calls);
        assertFalse(configs.getConfigurationNames().contains("j2.new"));
    }
}
