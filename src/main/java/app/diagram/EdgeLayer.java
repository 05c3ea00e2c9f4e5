/*
 * Edge variant that makes an EdgeView from its data and registers it before the base class
 * finishes view creation. The first constructor unpacks ends and ports from an EdgeInfo and also
 * passes that EdgeInfo on as the edge itself.
 */
package app.diagram;

import app.graph.Edge;
import app.graph.Node;
import app.graph.Port;

class EdgeLayer extends EdgeBase {
    EdgeLayer(EdgeOwner edgeOwner, GraphModel graphModel, EdgeInfo edgeInfo, Cell cell, long l, Metrics metrics,
            ModelState modelState) {
        this(edgeOwner, graphModel, EdgeInfo.getSource(edgeInfo), EdgeInfo.getTarget(edgeInfo),
                EdgeInfo.getSourcePort(edgeInfo), EdgeInfo.getTargetPort(edgeInfo), edgeInfo, cell, l, metrics,
                modelState);
    }

    EdgeLayer(EdgeOwner edgeOwner, GraphModel graphModel, Node source, Node target, Port sourcePort, Port targetPort,
            Edge edge, Cell cell, long l, Metrics metrics, ModelState modelState) {
        super(edgeOwner, graphModel, source, target, sourcePort, targetPort, edge, cell, l, metrics, modelState);
    }

    /**
     * The view goes into views and, when extraViews is set, into that list too, before the
     * superclass step runs.
     */
    public void createView() {
        view = new EdgeView(data);
        initView(view);
        views.add(view);
        if (extraViews != null)
            extraViews.add(view);
        super.createView();
    }
}
