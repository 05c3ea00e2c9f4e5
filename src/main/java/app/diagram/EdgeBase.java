package app.diagram;

import java.util.ArrayList;
import java.util.List;

import app.graph.Edge;
import app.graph.Node;
import app.graph.Port;

/**
 * An edge of a graph model with its views. The edge is the data its views show.
 */
class EdgeBase {
    final Node source;
    final Node target;
    final Port sourcePort;
    final Port targetPort;
    final Object data;
    EdgeView view;
    List views = new ArrayList();
    /**
     * Null unless someone sets it.
     */
    List extraViews;

    EdgeBase(EdgeOwner owner, GraphModel graph, Node source, Node target, Port sourcePort, Port targetPort,
            Edge edge, Cell cell, long id, Metrics metrics, ModelState state) {
        this.source = source;
        this.target = target;
        this.sourcePort = sourcePort;
        this.targetPort = targetPort;
        data = edge;
    }

    /**
     * Prepares a new view; the base needs nothing.
     */
    void initView(EdgeView view) {
    }

    /**
     * The base setup: creates and registers a view of the data unless the current view is
     * registered already.
     */
    public void createView() {
        if (view == null || !views.contains(view)) {
            view = new EdgeView(data);
            initView(view);
            views.add(view);
        }
    }
}
