package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Paints a white background, as a screen shows it, and then its figures.
 */
class Painter {
    final List figures = new ArrayList();

    void paint(Graphics2D graphics) {
        graphics.setColor(Color.WHITE);
        graphics.fill(graphics.getDeviceConfiguration().getBounds());
        paintContent(graphics);
    }

    void paintContent(Graphics2D graphics) {
        graphics.setColor(Color.BLACK);
        for (Iterator it = figures.iterator(); it.hasNext();) {
            graphics.fill(((Figure) it.next()).getBounds());
        }
    }
}
