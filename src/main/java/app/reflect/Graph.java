package app.reflect;

/**
 * A directed graph that creates its nodes and edges.
 */
public class Graph {
    public Node createNode() {
        return new Node();
    }

    /**
     * Joins source to target and returns the edge as reached from source.
     */
    public Edge createEdge(Node source, Node target) {
        Edge outEdge = new Edge(target);
        source.addOutEdge(outEdge);
        target.addInEdge(new Edge(source));
        return outEdge;
    }
}
