/*
 * Keeps the builder's mirror structures in step with graph events and reports each step as a
 * ChangeRecord. Batch markers 12 and 13 become record kinds 10 and 11. A created node gets a fresh
 * mirror filed under its graph's group. A removed node has its group dismantled before the record
 * is fired, and a later type 3 event drops its mappings. The lookup and reverse maps stay paired,
 * since each put and each remove here touches both.
 */
package app.tree;

import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

class GraphEventHandler implements GraphListener {

	public void onGraphEvent(GraphEvent e) {
		Node node, map, origGroup, mapGroup;
		Graph targetGraph;
		NodeList nl, wrapped;
		NodeCursor nc;

		switch (e.getType()) {
		case 12:
			// batch begins
			builder.fireChange(new ChangeRecord(builder, (byte) 10, null, null));
			break;
		case 13:
			// batch ends
			builder.fireChange(new ChangeRecord(builder, (byte) 11, null, null));
			break;
		case 2:
			node = (Node)e.getSource();
			if (builder.isGroupNode(node)) {
				builder.unfileMirrors(new NodeList(builder.childrenOf(node)));
				builder.removeGroup(node);
			}
			mapGroup = builder.parentOf(node);
			if (builder.isGroupNode(mapGroup)) {
				// A node whose parent is a group node is moved into the group of the event's
				// target graph before the wrapped target graph is told of the removal.
				builder.moveToGroup(new NodeList(node), builder.groupOf(e.getTarget()));
			}
			GraphTreeBuilder.wrapGraph(builder, e.getTarget()).nodeRemoved(node);
			builder.fireChange(new ChangeRecord(builder, (byte) 1, e.getTarget(), e.getSource()));
			break;
		case 3:
			node = (Node)e.getSource();
			// The mirror is read from lookup before that entry is removed, because it is the key
			// for the registry and reverse removals that follow.
			map = (Node)GraphTreeBuilder.lookup(builder).get(node);
			GraphTreeBuilder.registry(builder).remove(map);
			GraphTreeBuilder.lookup(builder).remove(node);
			GraphTreeBuilder.reverse(builder).remove(map);
			break;
		case 0:
		case 6:
			node = (Node)e.getSource();
			targetGraph = e.getTarget();
			// Types 0 and 6 both file the new mirror under the group mapped to the target graph,
			// and the record is fired only after both maps hold the pair.
			mapGroup = (Node)GraphTreeBuilder.groups(builder).get(targetGraph);
			map = GraphTreeBuilder.registry(builder).create();
			GraphTreeBuilder.lookup(builder).put(node, map);
			GraphTreeBuilder.reverse(builder).put(map, node);
			GraphTreeBuilder.registry(builder).moveTo(map, mapGroup);
			builder.fireChange(new ChangeRecord(builder, (byte) 0, e.getTarget(), e.getSource()));
			break;
		case 11:
			nl = (NodeList)e.getSource();
			// An empty list is ignored. The origin graph is the one the tree showed the first node in.
			if (nl.size() > 0) {
				Graph originGraph = builder.lastGraph(nl.first());
				targetGraph = e.getTarget();
				origGroup = builder.groupOf(originGraph);
				mapGroup = builder.groupOf(targetGraph);
				// Each node is filed where it now stands, and the change names the origin graph.
				if (builder.isAncestor(mapGroup, origGroup)) {
					origGroup = GraphTreeBuilder.wrap(builder, origGroup);
					wrapped = GraphTreeBuilder.wrapList(builder, nl);
					nc = wrapped.cursor();
					while (nc.ok()) {
						node = nc.node();
						map = GraphTreeBuilder.wrap(builder, node);
						EdgeList el = map.edges();
						GraphTreeBuilder.attach(builder, map, origGroup, el, builder.isGroup(node));
						nc.next();
					}
					builder.fireChange(new ChangeRecord(builder, (byte) 3, GraphTreeBuilder.wrapGraph(builder, GraphTreeBuilder.unwrap(builder, origGroup)), wrapped));
				} else {
					origGroup = GraphTreeBuilder.wrap(builder, builder.parentOf(mapGroup));
					wrapped = GraphTreeBuilder.wrapList(builder, nl);
					nc = wrapped.cursor();
					while (nc.ok()) {
						node = nc.node();
						map = GraphTreeBuilder.wrap(builder, node);
						EdgeList el = map.edges();
						GraphTreeBuilder.attach(builder, map, origGroup, el, builder.isGroup(node) || builder.isGroupNode(node));
						nc.next();
					}
					builder.fireChange(new ChangeRecord(builder, (byte) 3, originGraph, wrapped));
				}
			}
			break;
		}
	}

	GraphEventHandler(GraphTreeBuilder builder) {
		this.builder = builder;
	}

	/**
	 * The builder whose maps, registry and fireChange this handler drives.
	 */
	private final GraphTreeBuilder builder;
}
