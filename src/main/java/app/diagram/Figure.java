package app.diagram;

import java.awt.geom.Rectangle2D;

/**
 * A figure of a diagram: a shape that holds its bounds.
 */
public class Figure {
    /**
     * When set, attaching a context throws after the context is attached.
     */
    static boolean strictMode = false;

    final Rectangle2D.Double bounds;

    public Figure(double x, double y, double width, double height) {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    public double getX() {
        return bounds.x;
    }

    public double getY() {
        return bounds.y;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public void setLocation(double x, double y) {
        bounds.x = x;
        bounds.y = y;
    }
}
