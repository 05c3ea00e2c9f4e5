/*
 * Swing action that doubles the zoom model's current zoom each time it fires; for example, 1.5
 * becomes 3.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomInAction extends AbstractAction {
	private final ZoomModel owner;
	ZoomInAction(ZoomModel zoomModel, String name) {
		super(name);
		this.owner = zoomModel;
	}

	public void actionPerformed(ActionEvent e) {
		owner.setZoom(owner.getZoom()*2);
	}

}
