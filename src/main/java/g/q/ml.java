/*
 * An interface with one method that takes a RealizerNode and returns nothing.
 */
package g.q;

import app.diagram.RealizerNode;

public interface ml {
    public void apply(RealizerNode node);
}
