/*
 * Checks that the port map answers from its own constraint map when the key is present there, and
 * otherwise from the router context's fallback node map.
 */
package layout.tree;

import static org.junit.Assert.*;

import java.util.HashMap;
import app.reflect.NodeMap;
import org.junit.Test;

public class FallbackPortMapTest {
  private final HashMap constraints = new HashMap();
  private final NodeMap fallback = new NodeMap();
  private final FallbackPortMap map = new FallbackPortMap(new EdgeRouterContext(fallback), constraints);

  @Test
  public void givesMappedValue() {
    constraints.put("a", "own");
    fallback.set("a", "fallback");
    assertEquals("own", map.get("a"));
  }

  @Test
  public void nullValueKeptAndOtherKeysFallBack() {
    constraints.put("a", null);
    fallback.set("a", "fallback");
    fallback.set("b", "other");
    // A key that is present with a null value yields null; it does not fall through to the
    // fallback.
    assertNull(map.get("a"));
    assertEquals("other", map.get("b"));
  }
}
