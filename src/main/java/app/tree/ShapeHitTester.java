/*
 * Hit-tests a figure by handing the point check to the canvas view it was built with.
 */
package app.tree;

import app.diagram.Figure;
import app.diagram.HitContext;

class ShapeHitTester extends HitTester {

	protected boolean isHit(Figure shape, double x, double y) {
		return view.hitTest(shape, x, y);
	}

	ShapeHitTester(CanvasView view, Figure shape, HitContext context) {
		super(shape, context);
		this.view = view;
	}

	private final CanvasView view;
}
