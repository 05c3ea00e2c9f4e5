package app.tree;

import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Maps graph events onto change records for the tree, keeping the node lookup tables in step.
 */
class GraphEventHandler implements GraphListener {

	public void onGraphEvent(GraphEvent e) {
		Node node, map, origGroup, mapGroup;
		Graph targetGraph;
		NodeList nl, wrapped;
		NodeCursor nc;

		switch (e.getType()) {
		// Graph batch bounds become change kinds 10 and 11, which open and close a batch in the
		// tree.
		case 12:
			// batch begins
			outer.fireChange(new ChangeRecord(outer, (byte) 10, null, null));
			break;
		case 13:
			// batch ends
			outer.fireChange(new ChangeRecord(outer, (byte) 11, null, null));
			break;
		case 2:
			node = (Node)e.getSource();
			// The children of a removed group node are moved out and its group is dropped before
			// the node itself is removed.
			if (outer.isGroupNode(node)) {
				outer.addGroup(new NodeList(outer.childrenOf(node)));
				outer.removeGroup(node);
			}
			mapGroup = outer.parentOf(node);
			if (outer.isGroupNode(mapGroup)) {
				outer.moveToGroup(new NodeList(node), outer.groupOf(e.getTarget()));
			}
			GraphTreeBuilder.wrapGraph(outer, e.getTarget()).nodeRemoved((Node)e.getSource());
			outer.fireChange(new ChangeRecord(outer, (byte) 1, e.getTarget(), e.getSource()));
			break;
		case 3:
			node = (Node)e.getSource();
			mapGroup = (Node)GraphTreeBuilder.lookup(outer).get(node);
			GraphTreeBuilder.registry(outer).remove(mapGroup);
			GraphTreeBuilder.lookup(outer).remove(node);
			GraphTreeBuilder.reverse(outer).remove(mapGroup);
			break;
		case 0:
		case 6:
			node = (Node)e.getSource();
			targetGraph = e.getTarget();
			mapGroup = (Node)GraphTreeBuilder.groups(outer).get(targetGraph);
			// Creates a map node, records it in both lookups, and files it under the group of the
			// target graph before announcing kind 0.
			map = GraphTreeBuilder.registry(outer).create();
			GraphTreeBuilder.lookup(outer).put(node, map);
			GraphTreeBuilder.reverse(outer).put(map, node);
			GraphTreeBuilder.registry(outer).moveTo(map, mapGroup);
			outer.fireChange(new ChangeRecord(outer, (byte) 0, e.getTarget(), e.getSource()));
			break;
		case 11:
			nl = (NodeList)e.getSource();
			// An empty list is ignored. The origin graph is the one the tree showed the first node in.
			if (nl.size() > 0) {
				Graph originGraph = outer.lastGraph(nl.first());
				targetGraph = e.getTarget();
				origGroup = outer.groupOf(originGraph);
				mapGroup = outer.groupOf(targetGraph);
				// Each node is filed where it now stands, and the change names the origin graph.
				if (outer.isAncestor(mapGroup, origGroup)) {
					origGroup = GraphTreeBuilder.wrap(outer, origGroup);
					wrapped = GraphTreeBuilder.wrapList(outer, nl);
					nc = wrapped.cursor();
					while (nc.ok()) {
						node = nc.node();
						map = GraphTreeBuilder.wrap(outer, node);
						EdgeList el = map.edges();
						GraphTreeBuilder.attach(outer, map, origGroup, el, outer.isGroup(node));
						nc.next();
					}
					outer.fireChange(new ChangeRecord(outer, (byte) 3, GraphTreeBuilder.wrapGraph(outer, GraphTreeBuilder.unwrap(outer, origGroup)), wrapped));
				} else {
					origGroup = GraphTreeBuilder.wrap(outer, outer.parentOf(mapGroup));
					wrapped = GraphTreeBuilder.wrapList(outer, nl);
					nc = wrapped.cursor();
					while (nc.ok()) {
						node = nc.node();
						map = GraphTreeBuilder.wrap(outer, node);
						EdgeList el = map.edges();
						GraphTreeBuilder.attach(outer, map, origGroup, el, outer.isGroup(node) || outer.isGroupNode(node));
						nc.next();
					}
					outer.fireChange(new ChangeRecord(outer, (byte) 3, originGraph, wrapped));
				}
			}
			break;
		}
	}

	GraphEventHandler(GraphTreeBuilder o) {
		outer = o;
	}

	private final GraphTreeBuilder outer;
}
