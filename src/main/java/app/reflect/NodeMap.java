package app.reflect;

import java.util.HashMap;

/**
 * A data map that keeps a value for each node set in it.
 */
public class NodeMap implements DataMap {
    private final HashMap values = new HashMap();

    public void set(Object node, Object value) {
        values.put(node, value);
    }

    public Object get(Object node) {
        return values.get(node);
    }

    public boolean getBool(Object node) {
        Object value = values.get(node);
        return value != null && ((Boolean) value).booleanValue();
    }

    public double getDouble(Object node) {
        Object value = values.get(node);
        return value == null ? 0 : ((Number) value).doubleValue();
    }
}
