package app.data;

import app.reflect.DataMap;

/**
 * Data map that gives null, false and 0 for every data holder; subclasses override what they provide.
 */
public class DataProvider implements DataMap {
    public Object get(Object dataHolder) {
        return null;
    }

    public boolean getBool(Object dataHolder) {
        return false;
    }

    public double getDouble(Object dataHolder) {
        return 0;
    }
}
