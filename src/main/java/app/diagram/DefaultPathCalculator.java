package app.diagram;

import java.awt.BasicStroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Gives 1 when the mouse point lies on the outline of the path, else 0.
 */
class DefaultPathCalculator implements PathHitTester {
    public byte hitTest(PathHint hint, final PathContext context, GeneralPath path, Point2D qPoint, Point2D mousePoint) {
        if (new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(path).contains(mousePoint)) {
            return 1;
        }
        return 0;
    }
}
