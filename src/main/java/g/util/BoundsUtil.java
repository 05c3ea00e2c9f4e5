package g.util;

import java.awt.geom.Rectangle2D;

import app.diagram.GraphModel;
import app.graph.Node;
import g.base.ElementCursor;

public class BoundsUtil {
    /**
     * The union of the bounds of the elements' figures, or null when the cursor has none left.
     */
    public static Rectangle2D getBounds(GraphModel graph, ElementCursor elements) {
        Rectangle2D bounds = null;
        for (; elements.ok(); elements.next()) {
            Rectangle2D b = graph.getFigure((Node) elements.current()).getBounds();
            if (bounds == null) {
                bounds = (Rectangle2D) b.clone();
            } else {
                bounds.add(b);
            }
        }
        return bounds;
    }
}
