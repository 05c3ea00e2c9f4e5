package layout.tree;

import app.reflect.DataMap;

/**
 * Context of an edge router holding the map of fallback values.
 */
class EdgeRouterContext {
  private final DataMap fallbackMap;

  EdgeRouterContext(DataMap fallbackMap) {
    this.fallbackMap = fallbackMap;
  }

  static DataMap fallbackMapOf(EdgeRouterContext context) {
    return context.fallbackMap;
  }
}
