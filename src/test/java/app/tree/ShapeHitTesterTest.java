/*
 * Checks that a shape hit tester reports hits only for points within a figure's bounds.
 */
package app.tree;

import static org.junit.Assert.*;

import org.junit.Test;

import app.diagram.Figure;

public class ShapeHitTesterTest {
    @Test
    public void hitsInsideTheFigureBoundsOnly() {
        Figure figure = new Figure(10, 20, 30, 40);
        ShapeHitTester tester = new ShapeHitTester(new CanvasView(), figure, null);
        assertTrue(tester.isHit(figure, 15, 25));
        assertFalse(tester.isHit(figure, 5, 25));
    }
}
