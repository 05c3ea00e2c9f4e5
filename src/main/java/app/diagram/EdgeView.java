package app.diagram;

/**
 * Shows an edge's data.
 */
class EdgeView {
    final Object data;

    EdgeView(Object data) {
        this.data = data;
    }
}
