/*
 * Turns ChangeRecords into Swing TreeModelEvents for the model's listeners. While no batch is
 * open, each event goes out at once. Between kind 10 and kind 11 records, events are queued as
 * PendingEvents. When the outermost batch closes, they are either replayed or merged into one
 * structure-changed event. Moves and re-sorts are sent as a remove followed by an insert, and
 * group nodes bring their whole subtree as inserts.
 */
package app.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

class TreeEventFirer implements GraphChangeListener {

	/**
	 * Queued events with their kind: 0 removed, 1 inserted, 2 changed, as paired below.
	 */
	private List pendingEvents;
	private final GraphTreeModel model;
	/**
	 * Open batch nesting: kind 10 raises it, kind 11 lowers it, and only at 0 are events fired
	 * directly.
	 */
	private int depth;

	public void handleEvent(ChangeRecord change) {
		NodeList nl;
		NodeCursor nc;
		Node node;
		TreeModelEvent event; Object[] path;
		int[] indices; Object[] objs;
		TreePath tp;

		switch (change.getKind()) {
		case 0:
			// node inserted
			node = (Node)change.getObject();
			path = model.mapper.path(node);
			indices = new int[] { GraphTreeModel.childIndex(model, node) };
			objs = new Object[] { node };
			event = new TreeModelEvent(this, path, indices, objs);
			if (depth == 0) fireNodesInserted(event);
			else pendingEvents.add(new PendingEvent(event, (byte) 1));
			return;
		case 1:
			// node removed
			node = (Node)change.getObject();
			path = model.mapper.path(node);
			objs = new Object[] { node };
			// The index is read before the node's entry leaves model.indexes.
			indices = new int[] { GraphTreeModel.index(model, node) };
			model.indexes.remove(node);
			event = new TreeModelEvent(this, path, indices, objs);
			if (depth == 0) fireNodesRemoved(event);
			else pendingEvents.add(new PendingEvent(event, (byte) 0));
			return;
		case 4:
			// Kind 4 is dropped unless the model is busy, and otherwise it is handled like kind 2.
			if (!GraphTreeModel.isBusy(model)) return;
			// fall through
		case 2:
			node = (Node)change.getObject();
			path = model.mapper.path(node);
			if (!GraphTreeModel.isBusy(model)) {
				indices = new int[] { GraphTreeModel.lastIndex(model, node) };
				objs = new Object[] { node };
				event = new TreeModelEvent(this, path, indices, objs);
				if (depth == 0) fireNodesChanged(event);
				else pendingEvents.add(new PendingEvent(event, (byte) 2));
				return;
			}
			// re-position the node: remove it, then insert it again
			model.updateNode(node);
			indices = new int[] { GraphTreeModel.index(model, node) };
			objs = new Object[] { node };
			event = new TreeModelEvent(this, path, indices, objs);
			if (depth == 0) fireNodesRemoved(event);
			else pendingEvents.add(new PendingEvent(event, (byte) 0));
			indices = new int[] { GraphTreeModel.childIndex(model, node) };
			objs = new Object[] { node };
			event = new TreeModelEvent(this, path, indices, objs);
			if (depth == 0) {
				fireNodesInserted(event);
				model.refreshRows();
			} else {
				pendingEvents.add(new PendingEvent(event, (byte) 1));
			}
			return;
		case 10:
			// batch begins
			depth++;
			return;
		case 11:
			// batch ends
			if (--depth != 0) return;
			model.flushPending();
			// Two or more queued events are replaced by one structure change. Above 500 it covers
			// the root. Otherwise it covers the common graph of all event nodes, or the root graph
			// as soon as a path ends in something that is not a Node; for example, nodes in graphs
			// A and B give commonGraph(A, B). Zero or one queued event is replayed as is.
			if (pendingEvents.size() > 1) {
				if (pendingEvents.size() > 500) {
					fireStructureChanged(new TreeModelEvent(this, new Object[] { model.getRoot() }));
				} else {
					Graph ancestor = null;
					for (int i = 0, N = pendingEvents.size(); i < N; i++) {
						Object eventNode = ((PendingEvent)pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
						if (eventNode instanceof Node) {
							Graph nodeGraph = ((Node)eventNode).getGraph();
							if (ancestor == null) ancestor = nodeGraph;
							else if (nodeGraph != null) ancestor = model.mapper.commonGraph(ancestor, nodeGraph);
						} else {
							ancestor = model.mapper.rootGraph();
							break;
						}
					}
					if (ancestor != null) {
						path = model.mapper.path(ancestor);
						tp = new TreePath(path);
						event = new TreeModelEvent(this, tp);
						fireStructureChanged(event);
					} else fireStructureChanged(new TreeModelEvent(this, new Object[] { model.getRoot() }));
				}
			} else {
				for (int i = 0, N = pendingEvents.size(); i < N; i++) {
					((PendingEvent)pendingEvents.get(i)).fire(model.listeners);
				}
			}
			// The queue is cleared and rows are refreshed after every outermost batch end, even
			// when nothing was queued.
			pendingEvents.clear();
			model.refreshRows();
			return;
		case 3:
		case 8:
			// several nodes moved: remove them all, then insert them again
			nl = (NodeList)change.getObject();
			// Removals use the expanded path of the record's graph, while every insertion uses the
			// first node's path.
			path = model.mapper.expand(change.getGraph(), true);
			nc = nl.cursor();
			while (nc.ok()) {
				node = nc.node();
				model.updateNode(node);
				indices = new int[] { GraphTreeModel.index(model, node) };
				objs = new Object[] { node };
				event = new TreeModelEvent(this, path, indices, objs);
				if (depth == 0) fireNodesRemoved(event);
				else pendingEvents.add(new PendingEvent(event, (byte) 0));
				nc.next();
			}
			path = model.mapper.path(nl.first());
			nc = nl.cursor();
			while (nc.ok()) {
				node = nc.node();
				indices = new int[] { GraphTreeModel.childIndex(model, node) };
				objs = new Object[] { node };
				event = new TreeModelEvent(this, path, indices, objs);
				if (depth == 0) {
					fireNodesInserted(event);
					model.refreshRows();
				} else pendingEvents.add(new PendingEvent(event, (byte) 1));
				if (model.mapper.isGroup(node)) addSubtree(node);
				nc.next();
			}
			return;
		}
	}

	/**
	 * Recursively announces each node of a group node's owner graph as inserted at its lastIndex,
	 * descending depth-first into nested groups in cursor order.
	 */
	private void addSubtree(Node root) {
		Graph graph = model.mapper.ownerGraph(root);
		Object[] path = model.mapper.path(graph);
		int[] indices = new int[1];
		Object[] objs = new Object[1];
		NodeCursor nc = graph.nodes();

		while (nc.ok()) {
			Node node = nc.node();
			indices[0] = GraphTreeModel.lastIndex(model, node);
			objs[0] = node;
			TreeModelEvent event = new TreeModelEvent(this, path, indices, objs);
			if (depth == 0) fireNodesInserted(event);
			else pendingEvents.add(new PendingEvent(event, (byte) 1));
			if (model.mapper.isGroup(node)) addSubtree(node);
			nc.next();
		}
	}

	/**
	 * Copies the listeners to an array first, so a listener that changes model.listeners during
	 * its callback does not disturb this loop; nothing happens when there are no listeners. The
	 * other three fire methods work the same way.
	 */
	private void fireNodesInserted(TreeModelEvent event) {
		if (model.listeners == null || model.listeners.isEmpty()) return;
		TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
		model.listeners.toArray(listeners);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesInserted(event);
		}
	}

	private void fireNodesChanged(TreeModelEvent event) {
		if (model.listeners == null || model.listeners.isEmpty()) return;
		TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
		model.listeners.toArray(listeners);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesChanged(event);
		}
	}

	private void fireStructureChanged(TreeModelEvent event) {
		if (model.listeners == null || model.listeners.isEmpty()) return;
		TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
		model.listeners.toArray(listeners);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeStructureChanged(event);
		}
	}

	private void fireNodesRemoved(TreeModelEvent event) {
		if (model.listeners == null || model.listeners.isEmpty()) return;
		TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
		model.listeners.toArray(listeners);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesRemoved(event);
		}
	}

	/**
	 * Starts with no batch open and an empty queue.
	 */
	TreeEventFirer(GraphTreeModel model) {
		this.model = model;
		pendingEvents = new ArrayList();
	}
}
