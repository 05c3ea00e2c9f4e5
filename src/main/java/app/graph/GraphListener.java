package app.graph;

/**
 * Receives the events of the graphs it is registered on.
 */
public interface GraphListener {
    public void onGraphEvent(GraphEvent e);
}
