/*
 * Keeps a node's outgoing and incoming edges in two lists. Each outgoing edge also links to the
 * next through nextOut, so a walk can start at firstOutEdge and follow nextOutEdge. degree counts
 * both lists.
 */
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
        // Links the old last out edge to the new one before appending, so the chain keeps list
        // order; the first edge has no predecessor to link.
        if (!outEdges.isEmpty()) {
            ((Edge) outEdges.get(outEdges.size() - 1)).nextOut = edge;
        }
        outEdges.add(edge);
    }

    void addInEdge(Edge edge) {
        inEdges.add(edge);
    }

    public int degree() {
        return outEdges.size() + inEdges.size();
    }

    public int outDegree() {
        return outEdges.size();
    }

    public EdgeCursor outEdges() {
        return new EdgeCursor(outEdges);
    }

    public Edge firstOutEdge() {
        return outEdges.isEmpty() ? null : (Edge) outEdges.get(0);
    }
}
