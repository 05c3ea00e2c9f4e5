/*
 * Exercises the shared realizer configuration registry: storing maps of typed values by name,
 * reading single values back, applying a named configuration to a node, and the live read-only set
 * of names. A recording node and a recording map entry show the order of steps when a
 * configuration is applied. The registry comes from a static getter, so names put in one test can
 * still be present in another.
 */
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
    /**
     * Records, in order, the node handed to the map's entry and the two update hooks the node
     * runs.
     */
    private final List calls = new ArrayList();

    private RealizerNode node() {
        // Overrides both update hooks so that applying a configuration logs "realizer" and then
        // "bounds" instead of doing real work.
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
        // The ml entry logs the node it is applied to, which shows that it runs before the node's
        // own updates.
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
        configs.putConfiguration("main", map);

        assertSame(value, configs.getConfigurationValue("main", u5.class));
        assertSame(eValue, configs.getConfigurationValue("main", g.q.g.e.class));
        assertSame(map.get(ml.class), configs.getConfigurationValue("main", ml.class));
        assertNull(configs.getConfigurationValue("none", u5.class));
        // An unknown name and a type with no entry both read as null rather than throwing.
        assertNull(configs.getConfigurationValue("main", String.class));

        RealizerNode node = node();
        configs.setRealizerConfiguration(node, "main");
        // Applying a configuration runs the ml entry on the node first, then updateRealizer, then
        // updateBounds.
        assertEquals(Arrays.asList(new Object[] { node, "realizer", "bounds" }), calls);
        configs.setRealizerConfiguration(node, "main");
        // Setting the configuration the node already has makes no further calls.
        assertEquals(3, calls.size());
    }

    @Test
    public void badNameOrValueChangesNothing() {
        RealizerNode node = node();
        try {
            configs.setRealizerConfiguration(node, "unknown");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().indexOf("unknown") >= 0);
        }
        // After the failed lookup the node still holds the default configuration and no hook ran.
        assertSame(configs.createDefaultConfiguration(), node.configuration);
        assertTrue(calls.isEmpty());

        Map map = configs.createEmptyMap();
        map.put(u5.class, "wrong");
        try {
            // A value that is not of its key's type is rejected with ClassCastException, and the
            // name stays unregistered.
            configs.putConfiguration("wrong", map);
            fail();
        } catch (ClassCastException expected) {
        }
        assertFalse(configs.getConfigurationNames().contains("wrong"));
    }

    @Test
    public void configurationNamesAreLiveAndReadOnly() {
        Set names = configs.getConfigurationNames();
        configs.putConfiguration("live", configs.createEmptyMap());
        // The set was fetched before the put and still sees the new name, so it is a view and not
        // a copy.
        assertTrue(names.contains("live"));
        try {
            names.remove("live");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        configs.removeConfiguration("live");
        assertFalse(names.contains("live"));
    }

    @Test
    public void appliesUnregisteredConfiguration() {
        RealizerNode node = node();
        // The static apply gives the node a configuration named "new" and runs the same three
        // steps, but does not register that name.
        RealizerConfigs.applyNewConfiguration(node, "new", map());
        assertEquals("new", node.configuration.name);
        assertEquals(Arrays.asList(new Object[] { node, "realizer", "bounds" }), calls);
        assertFalse(configs.getConfigurationNames().contains("new"));
    }
}
