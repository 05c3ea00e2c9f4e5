package app.reflect;

/**
 * Read access to values kept for data holders such as nodes and edges.
 */
public interface DataMap {
    Object get(Object dataHolder);

    boolean getBool(Object dataHolder);

    double getDouble(Object dataHolder);
}
