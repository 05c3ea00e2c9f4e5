package app.reflect;

import java.util.ArrayList;

/**
 * A node with its out edges and in edges in creation order.
 */
public class Node {
    private final ArrayList outEdges = new ArrayList();
    private final ArrayList inEdges = new ArrayList();

    Node() {
    }

    void addOutEdge(Edge edge) {
        if (!outEdges.isEmpty()) {
            ((Edge) outEdges.get(outEdges.size() - 1)).nextOut = edge;
        }
        outEdges.add(edge);
    }

    void addInEdge(Edge edge) {
        if (!inEdges.isEmpty()) {
            ((Edge) inEdges.get(inEdges.size() - 1)).nextIn = edge;
        }
        inEdges.add(edge);
    }

    public int degree() {
        return outEdges.size() + inEdges.size();
    }

    /**
     * Walks the out edges, then the in edges.
     */
    public EdgeCursor edges() {
        ArrayList edges = new ArrayList(outEdges);
        edges.addAll(inEdges);
        return new EdgeCursor(edges);
    }

    public Edge firstOutEdge() {
        return outEdges.isEmpty() ? null : (Edge) outEdges.get(0);
    }

    public Edge firstInEdge() {
        return inEdges.isEmpty() ? null : (Edge) inEdges.get(0);
    }
}
