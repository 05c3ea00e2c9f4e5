package app.tree;

import java.util.EventObject;

import app.graph.Graph;

/**
 * A change sent by a GraphTreeBuilder: kind 0 node created, 1 node removed, 3 nodes moved, 10 and
 * 11 batch begins and ends; the graph and what changed.
 */
class ChangeRecord extends EventObject {

	private final byte kind;
	private final Graph graph;
	private final Object object;

	ChangeRecord(GraphTreeBuilder source, byte kind, Graph graph, Object object) {
		super(source);
		this.kind = kind;
		this.graph = graph;
		this.object = object;
	}

	byte getKind() {
		return kind;
	}

	Graph getGraph() {
		return graph;
	}

	Object getObject() {
		return object;
	}
}
