package app.diagram;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * What a label is printed with: the graphics, the page, the alignment and the width scale.
 */
class PrintContext {
    Graphics2D graphics;
    PageFormat pageFormat;
    double alignX;
    double alignY;
    double widthScale = 1.0;
}
