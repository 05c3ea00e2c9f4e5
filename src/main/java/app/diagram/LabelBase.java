/*
 * Holds a label's text, font, text layout and print context; each subclass computes the bounds in
 * updateBounds.
 */
package app.diagram;

import java.awt.Font;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A label printed on a page.
 */
abstract class LabelBase {
    Rectangle2D.Double bounds = new Rectangle2D.Double();
    String text;
    Font font;
    TextLayout textLayout;
    PrintContext printContext;

    abstract void updateBounds();
}
