package app.reflect;

/**
 * An edge as reached from one of its nodes: it leads to the other node.
 */
public class Edge {
    private final Node opposite;
    Edge nextOut;

    Edge(Node opposite) {
        this.opposite = opposite;
    }

    /**
     * Returns the node at the other end from the node this edge was reached from.
     */
    public Node opposite() {
        return opposite;
    }

    public Edge nextOutEdge() {
        return nextOut;
    }
}
