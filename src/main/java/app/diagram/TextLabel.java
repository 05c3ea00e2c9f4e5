/*
 * Sizes a one-line text band across the printable width of a page, using the print context's font
 * render context and page format to place it for each orientation.
 */
package app.diagram;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class TextLabel extends LabelBase {
    /**
     * Null or empty text leaves bounds at zero size and keeps the previous layout. The band height
     * is the text height plus 20 points.
     */
    void updateBounds() {
        bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);
        if (text == null || "".equals(text))
            return;
        textLayout = new TextLayout(text, font, printContext.graphics.getFontRenderContext());
        double height = textLayout.getBounds().getHeight() + 20D;
        Paper paper = printContext.pageFormat.getPaper();
        if (printContext.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
            bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), height);
        }
        if (printContext.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
            // The page is turned, so the imageable height becomes the band width and x is measured
            // from the far paper edge: paper height 792, imageable Y 72 and imageable height 648
            // give x = 792 - 72 - 648 = 72.
            double x = (paper.getHeight() - paper.getImageableY()) - paper.getImageableHeight();
            double y = paper.getImageableX();
            bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), height);
        }
        if (printContext.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
            double x = paper.getImageableY();
            double y = (paper.getWidth() - paper.getImageableX()) - paper.getImageableWidth();
            bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), height);
        }
        // alignX shifts by a fraction of the band width and alignY by a fraction of the imageable
        // height; with alignY 1 and imageable height 648 the band moves up 648. Width is scaled
        // last, so scaling does not change the x shift.
        bounds.x -= printContext.alignX * bounds.width;
        bounds.y -= printContext.alignY * paper.getImageableHeight();
        bounds.width *= printContext.widthScale;
    }
}
