/*
 * Checks how a text label sizes its printed bounds from a page format's imageable area,
 * orientation, alignment and width scale, and that the print layer paints figures without the
 * screen's background. Each label is built by the helper on a fresh paper and page format, and the
 * bounds assertions lay it out before comparing.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import org.junit.Test;

public class PrintTest {
    /**
     * Shared canvas: labels draw their graphics from it, and the screen painter later paints onto
     * it for the pixel checks.
     */
    private final BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);

    /** A label on Letter paper, 612x792, imageable 72,72 468x648 unless moved to x, y. */
    private TextLabel label(String text, int orientation, double x, double y) {
        Paper paper = new Paper();
        paper.setImageableArea(x, y, 468, 648);
        TextLabel label = new TextLabel();
        label.text = text;
        label.font = new Font("Dialog", Font.PLAIN, 12);
        label.printContext = new PrintContext();
        label.printContext.graphics = image.createGraphics();
        label.printContext.pageFormat = new PageFormat();
        label.printContext.pageFormat.setPaper(paper);
        label.printContext.pageFormat.setOrientation(orientation);
        return label;
    }

    private void assertBounds(TextLabel label, double x, double y, double width) {
        label.updateBounds();
        // The expected height is the laid-out text height plus 20, so only x, y and width come
        // from the page setup.
        double height = label.textLayout.getBounds().getHeight() + 20;
        assertEquals(new Rectangle2D.Double(x, y, width, height), label.bounds);
    }

    @Test
    public void portraitLabelSpansTheImageableWidth() {
        assertBounds(label("Title", PageFormat.PORTRAIT, 72, 72), 72, 72, 468);
    }

    @Test
    public void landscapeLabelsUseTheTurnedMargins() {
        assertBounds(label("Title", PageFormat.LANDSCAPE, 72, 72), 72, 72, 648);
        // In reverse landscape, x comes from the paper's imageable Y (36), and y is 612 - (50 +
        // 468) = 94; the width is the imageable height, 648.
        assertBounds(label("Title", PageFormat.REVERSE_LANDSCAPE, 50, 36), 36, 94, 648);
    }

    @Test
    public void alignmentShiftsAndWidthScaleScales() {
        TextLabel label = label("Title", PageFormat.PORTRAIT, 72, 72);
        label.printContext.alignX = 0.5;
        label.printContext.alignY = 0.25;
        label.printContext.widthScale = 2;
        // Offsets use the unscaled imageable size: x = 72 - 0.5 * 468 and y = 72 - 0.25 * 648,
        // while the width doubles to 936.
        assertBounds(label, 72 - 234, 72 - 162, 936);
    }

    @Test
    public void noTextLeavesZeroBounds() {
        // A null text and then an empty text each leave a zero rectangle instead of a measured
        // layout.
        TextLabel label = label(null, PageFormat.PORTRAIT, 72, 72);
        label.updateBounds();
        assertEquals(new Rectangle2D.Double(), label.bounds);
        label.text = "";
        label.updateBounds();
        assertEquals(new Rectangle2D.Double(), label.bounds);
    }

    @Test
    public void printLayerPaintsTheContentOnly() {
        Painter screen = new Painter();
        PrintLayer print = new PrintLayer();
        screen.figures.add(new Figure(5, 5, 5, 5));
        print.figures.addAll(screen.figures);
        screen.paint(image.createGraphics());
        // The screen painter fills the background white, so a pixel outside the figure turns
        // opaque white.
        assertEquals(0xFFFFFFFF, image.getRGB(0, 0));
        assertEquals(0xFF000000, image.getRGB(6, 6));
        BufferedImage printed = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        print.paint(printed.createGraphics());
        // The print layer paints only the figure and leaves the outside pixel fully transparent.
        assertEquals(0, printed.getRGB(0, 0));
        assertEquals(0xFF000000, printed.getRGB(6, 6));
    }
}
