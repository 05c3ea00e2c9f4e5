package app.tree;

import app.diagram.Figure;

/**
 * The view that figures are drawn in.
 */
class CanvasView {
    /**
     * The point lies in the figure's bounds.
     */
    boolean hitTest(Figure shape, double x, double y) {
        return shape.getBounds().contains(x, y);
    }
}
