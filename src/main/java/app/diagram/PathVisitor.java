/*
 * Visits a GeneralPath, given a hint and a context, and feeds a consumer.
 */
package app.diagram;

import java.awt.geom.GeneralPath;

public interface PathVisitor {

    /**
     * Visit a path.
     */
    public void visitPath( PathHint hint, final PathContext context, GeneralPath path, final PathConsumer consumer );
}
