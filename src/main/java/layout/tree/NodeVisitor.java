package layout.tree;

import app.layout.LayoutGraph;
import app.reflect.Node;

/**
 * Callback that is invoked with a layout graph and a node of that graph.
 */
public interface NodeVisitor {

  /**
   * Receives the layout graph together with a node of that graph.
   */
  public void visit(LayoutGraph graph, Node parent);

}
