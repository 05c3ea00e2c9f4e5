package app.diagram;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Decides whether a mouse point hits a path and reports the result as a byte code.
 */
public interface PathHitTester {

    /**
     * Test for hit in a path.
     */
    public byte hitTest( PathHint hint, final PathContext context, GeneralPath path, Point2D qPoint, Point2D mousePoint );    
}
