package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a snapshot of nodes, so the graph may change while it walks.
 */
public class NodeCursor {
    private final List nodes;
    private int index;

    NodeCursor(List nodes) {
        this.nodes = new ArrayList(nodes);
    }

    public boolean ok() {
        return index < nodes.size();
    }

    public Node node() {
        return (Node) nodes.get(index);
    }

    public void next() {
        index++;
    }
}
