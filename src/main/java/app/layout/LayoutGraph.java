package app.layout;

import java.util.HashMap;
import app.reflect.DataMap;
import app.reflect.Graph;

/**
 * A graph that keeps data providers registered under keys.
 */
public class LayoutGraph extends Graph {
    private final HashMap dataProviders = new HashMap();

    public void addDataProvider(Object key, DataMap dataProvider) {
        dataProviders.put(key, dataProvider);
    }

    /**
     * Returns the data provider registered under key, or null.
     */
    public DataMap getDataProvider(Object key) {
        return (DataMap) dataProviders.get(key);
    }
}
