package app.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch, with its kind: 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {

	final TreeModelEvent event;
	private final byte kind;

	PendingEvent(TreeModelEvent event, byte kind) {
		this.event = event;
		this.kind = kind;
	}

	void fire(List listeners) {
		TreeModelListener[] copy = new TreeModelListener[listeners.size()];
		listeners.toArray(copy);
		for (int i = 0; i < copy.length; i++) {
			if (kind == 0) copy[i].treeNodesRemoved(event);
			else if (kind == 1) copy[i].treeNodesInserted(event);
			else copy[i].treeNodesChanged(event);
		}
	}
}
