package app.diagram;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.graph.Graph;
import app.graph.Node;
import g.base.ElementCursor;

/**
 * A graph whose elements are its nodes, each with a figure that holds its bounds. The editor of
 * the graph keeps the selection here.
 */
public class GraphModel extends Graph {
    private final Map figures = new HashMap();
    final Set selection = new LinkedHashSet();

    public Node createNode(Figure figure) {
        Node node = createNode();
        figures.put(node, figure);
        return node;
    }

    public Figure getFigure(Node node) {
        return (Figure) figures.get(node);
    }

    public ElementCursor selectedElements() {
        return new ElementCursor(selection);
    }

    /**
     * Redraws the views of the graph; the model keeps none, so there is nothing to redraw.
     */
    public void refresh() {
    }
}
