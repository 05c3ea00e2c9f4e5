package layout.tree;

import java.util.HashMap;
import app.data.DataProvider;

/**
 * Delegating DataProvider that returns fallback values if there is no mapping for a
 * specified key in this map.
 */
class FallbackPortMap extends DataProvider {
  private final HashMap constraints;
  private final EdgeRouterContext edgeRouterContext;

  FallbackPortMap(EdgeRouterContext edgeRouterContext, HashMap constraintMap) {
    this.edgeRouterContext = edgeRouterContext;
    this.constraints = constraintMap;
  }

  public Object get(Object dataHolder) {
    // containsKey is tested rather than get returning null, so a key explicitly mapped to null
    // yields null instead of the fallback value.
    return constraints.containsKey(dataHolder) ? constraints.get(dataHolder) : EdgeRouterContext.fallbackMapOf(edgeRouterContext).get(dataHolder);
  }

}
