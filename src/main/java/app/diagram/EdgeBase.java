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
    /**
     * Where createView found the view in views.
     */
    int viewIndex = -1;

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
     * The base setup: looks the view up among the registered views.
     */
    public void createView() {
        viewIndex = views.indexOf(view);
    }
}
