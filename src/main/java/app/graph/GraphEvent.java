package app.graph;

/**
 * A change of a graph: its type, what changed and the graph it happened in.
 */
public class GraphEvent {
    private final int type;
    private final Object source;
    private final Graph target;

    public GraphEvent(int type, Object source, Graph target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public Object getSource() {
        return source;
    }

    public Graph getTarget() {
        return target;
    }
}
