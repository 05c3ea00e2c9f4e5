package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of nodes that tells its listeners about every change: 0 node created, 2 before and 3
 * after a node is removed, 11 nodes moved in from another graph, 12 and 13 batch begins and ends.
 */
public class Graph {
    private final List nodes = new ArrayList();
    private final List listeners = new ArrayList();

    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        fireGraphEvent(new GraphEvent(0, node, this));
        return node;
    }

    public void removeNode(Node node) {
        fireGraphEvent(new GraphEvent(2, node, this));
        nodes.remove(node);
        node.graph = null;
        fireGraphEvent(new GraphEvent(3, node, this));
    }

    /**
     * Moves the nodes out of their graphs into this graph. This graph's listeners get one event 11
     * with the moved nodes.
     */
    public void moveNodes(NodeList list) {
        for (NodeCursor nc = list.cursor(); nc.ok(); nc.next()) {
            Node node = nc.node();
            node.graph.nodes.remove(node);
            node.graph = this;
            nodes.add(node);
        }
        fireGraphEvent(new GraphEvent(11, list, this));
    }

    public void startBatch() {
        fireGraphEvent(new GraphEvent(12, this, this));
    }

    public void endBatch() {
        fireGraphEvent(new GraphEvent(13, this, this));
    }

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        listeners.remove(listener);
    }

    protected void fireGraphEvent(GraphEvent event) {
        GraphListener[] copy = new GraphListener[listeners.size()];
        listeners.toArray(copy);
        for (int i = 0; i < copy.length; i++) {
            copy[i].onGraphEvent(event);
        }
    }
}
