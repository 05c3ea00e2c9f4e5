/*
 * Painter whose paint step only draws the content, through paintContent, onto the given graphics.
 */
package app.diagram;

import java.awt.Graphics2D;

class PrintLayer extends Painter {
    void paint(Graphics2D graphics) {
        paintContent(graphics);
    }
}
