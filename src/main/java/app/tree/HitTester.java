package app.tree;

import app.diagram.Figure;
import app.diagram.HitContext;

/**
 * Tells whether a point hits a figure.
 */
abstract class HitTester {
    HitTester(Figure shape, HitContext context) {
    }

    protected abstract boolean isHit(Figure shape, double x, double y);
}
