/*
 * An Edge subclass that fixes its two end nodes and their ports at construction. The static
 * accessors read them from a given instance, so package code reads an edge's ends without instance
 * getters.
 */
package app.diagram;

import app.graph.Edge;
import app.graph.Node;
import app.graph.Port;

/**
 * An edge that knows its ends and their ports.
 */
class EdgeInfo extends Edge {
    private final Node source;
    private final Node target;
    private final Port sourcePort;
    private final Port targetPort;

    /**
     * None of the four arguments is checked, so a null end or port is stored as is.
     */
    EdgeInfo(Node source, Node target, Port sourcePort, Port targetPort) {
        this.source = source;
        this.target = target;
        this.sourcePort = sourcePort;
        this.targetPort = targetPort;
    }

    static Node getSource(EdgeInfo edge) {
        return edge.source;
    }

    static Node getTarget(EdgeInfo edge) {
        return edge.target;
    }

    static Port getSourcePort(EdgeInfo edge) {
        return edge.sourcePort;
    }

    static Port getTargetPort(EdgeInfo edge) {
        return edge.targetPort;
    }
}
