package app.graph;

/**
 * A node of a graph; it belongs to one graph at a time.
 */
public class Node {
    Graph graph;
    private final EdgeList edges = new EdgeList();

    Node(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public EdgeList edges() {
        return edges;
    }
}
