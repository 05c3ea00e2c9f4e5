package app.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Keeps the hierarchy of nested graphs and a mirror tree of their nodes, and sends change records
 * to its listeners. One GraphEventHandler listens to every graph of the hierarchy.
 */
class GraphTreeBuilder {

	private final Graph root;
	private final GraphEventHandler handler;
	private final List changeListeners = new ArrayList();
	/**
	 * Inner graph of each group node.
	 */
	private final Map inner = new HashMap();
	/**
	 * The mirror tree: node to mirror node, mirror node to node, graph to the mirror of its group
	 * node (the top mirror node for the root graph).
	 */
	private final Registry registry = new Registry();
	private final Map lookup = new HashMap();
	private final Map reverse = new HashMap();
	private final Map groups = new HashMap();
	private final Node top;
	/**
	 * Index a node had just before it was removed; the model shares this map.
	 */
	final Map indexes = new HashMap();

	GraphTreeBuilder(Graph root) {
		this.root = root;
		top = registry.create();
		groups.put(root, top);
		for (NodeCursor nc = root.nodes(); nc.ok(); nc.next()) {
			Node map = registry.create();
			lookup.put(nc.node(), map);
			reverse.put(map, nc.node());
			registry.moveTo(map, top);
		}
		handler = new GraphEventHandler(this);
		root.addGraphListener(handler);
	}

	/**
	 * Creates a group node in the parent graph and returns its new, empty inner graph.
	 */
	Graph createGroup(Graph parent) {
		Node node = parent.createNode();
		Graph graph = new Graph();
		inner.put(node, graph);
		groups.put(graph, lookup.get(node));
		graph.addGraphListener(handler);
		return graph;
	}

	void addGraphChangeListener(GraphChangeListener listener) {
		changeListeners.add(listener);
	}

	void fireChange(ChangeRecord change) {
		GraphChangeListener[] listeners = new GraphChangeListener[changeListeners.size()];
		changeListeners.toArray(listeners);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].handleEvent(change);
		}
	}

	Graph rootGraph() {
		return root;
	}

	boolean isGroup(Node node) {
		return inner.containsKey(node);
	}

	/**
	 * Same as isGroup; null (the parent of a top-level node) is no group.
	 */
	boolean isGroupNode(Node node) {
		return isGroup(node);
	}

	Graph ownerGraph(Node node) {
		return (Graph)inner.get(node);
	}

	/**
	 * The group node owning the graph, null for the root graph.
	 */
	Node groupOf(Graph graph) {
		return (Node)reverse.get(groups.get(graph));
	}

	/**
	 * The group node whose inner graph holds the node, null at the top.
	 */
	Node parentOf(Node node) {
		return groupOf(node.getGraph());
	}

	/**
	 * Whether group a (null for the root) is group b or encloses it.
	 */
	boolean isAncestor(Node a, Node b) {
		if (a == null) return true;
		for (; b != null; b = parentOf(b)) {
			if (b == a) return true;
		}
		return false;
	}

	NodeCursor childrenOf(Node group) {
		return ownerGraph(group).nodes();
	}

	/**
	 * Takes the mirrors of a removed group's nodes out of the tree: the nodes stay in the group's
	 * graph, which leaves the hierarchy with the group.
	 */
	void unfileMirrors(NodeList nodes) {
		for (NodeCursor nc = nodes.cursor(); nc.ok(); nc.next()) {
			registry.unfile(wrap(this, nc.node()));
		}
	}

	/**
	 * Drops the group: its inner graph, and those of the groups nested in it, leave the hierarchy.
	 */
	void removeGroup(Node group) {
		Graph graph = (Graph)inner.remove(group);
		groups.remove(graph);
		graph.removeGraphListener(handler);
		for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
			if (isGroup(nc.node())) removeGroup(nc.node());
		}
	}

	/**
	 * The graph the tree last showed the node in: the one its mirror is filed under.
	 */
	Graph lastGraph(Node node) {
		return unwrap(this, registry.parentOf(wrap(this, node)));
	}

	void moveToGroup(NodeList nodes, Node group) {
		for (NodeCursor nc = nodes.cursor(); nc.ok(); nc.next()) {
			registry.moveTo(wrap(this, nc.node()), wrap(this, group));
		}
	}

	/**
	 * The tree path of the node's parent.
	 */
	Object[] path(Node node) {
		return path(node.getGraph());
	}

	/**
	 * The tree path of the group node owning the graph, [root] for the root graph.
	 */
	Object[] path(Graph graph) {
		return expand(graph, true);
	}

	/**
	 * The group nodes from the top down to the graph's own group node, after the root object when
	 * fromRoot is set. A wrapped graph stands for the graph it wraps.
	 */
	Object[] expand(Graph graph, boolean fromRoot) {
		if (graph instanceof WrappedGraph) graph = ((WrappedGraph)graph).graph;
		List path = new ArrayList();
		for (Node group = groupOf(graph); group != null; group = parentOf(group)) {
			path.add(0, group);
		}
		if (fromRoot) path.add(0, root);
		return path.toArray();
	}

	/**
	 * The innermost graph that holds both graphs, or the root graph.
	 */
	Graph commonGraph(Graph a, Graph b) {
		List chain = new ArrayList();
		for (Graph g = a; g != null; g = parentGraph(g)) {
			chain.add(g);
		}
		for (Graph g = b; g != null; g = parentGraph(g)) {
			if (chain.contains(g)) return g;
		}
		return root;
	}

	private Graph parentGraph(Graph graph) {
		Node group = groupOf(graph);
		return group == null ? null : group.getGraph();
	}

	static Map lookup(GraphTreeBuilder builder) {
		return builder.lookup;
	}

	static Registry registry(GraphTreeBuilder builder) {
		return builder.registry;
	}

	static Map reverse(GraphTreeBuilder builder) {
		return builder.reverse;
	}

	static Map groups(GraphTreeBuilder builder) {
		return builder.groups;
	}

	/**
	 * The mirror of a node; the top mirror node for null (the root).
	 */
	static Node wrap(GraphTreeBuilder builder, Node node) {
		return node == null ? builder.top : (Node)builder.lookup.get(node);
	}

	/**
	 * A copy of the list, kept by a change record.
	 */
	static NodeList wrapList(GraphTreeBuilder builder, NodeList nodes) {
		return new NodeList(nodes.cursor());
	}

	/**
	 * The graph a mirror group node stands for.
	 */
	static Graph unwrap(GraphTreeBuilder builder, Node map) {
		return map == builder.top ? builder.root : builder.ownerGraph((Node)builder.reverse.get(map));
	}

	/**
	 * Files a moved node's mirror under the group the node now stands in, whatever group it is
	 * given, after noting the index the tree showed it at. The mirror keeps no edges, and a
	 * group's own mirrors stay under it, so edges and isGroup need nothing more.
	 */
	static void attach(GraphTreeBuilder builder, Node map, Node group, EdgeList edges, boolean isGroup) {
		Node node = (Node)builder.reverse.get(map);
		builder.indexes.put(node, Integer.valueOf(builder.registry.indexOf(map)));
		builder.registry.moveTo(map, wrap(builder, builder.parentOf(node)));
	}

	static WrappedGraph wrapGraph(GraphTreeBuilder builder, Graph graph) {
		return new WrappedGraph(builder, graph);
	}

	static int indexOf(Graph graph, Node node) {
		int i = 0;
		for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next(), i++) {
			if (nc.node() == node) return i;
		}
		return -1;
	}

	/**
	 * The mirror tree: mirror nodes in a graph of their own, each filed under a mirror group node
	 * in the order the tree shows them.
	 */
	static class Registry extends Graph {
		private final Map parents = new HashMap();
		private final Map children = new HashMap();

		Node create() {
			return createNode();
		}

		void moveTo(Node map, Node group) {
			unfile(map);
			parents.put(map, group);
			List list = (List)children.get(group);
			if (list == null) children.put(group, list = new ArrayList());
			list.add(map);
		}

		void remove(Node map) {
			unfile(map);
			removeNode(map);
		}

		void unfile(Node map) {
			Node group = (Node)parents.remove(map);
			if (group != null) ((List)children.get(group)).remove(map);
		}

		Node parentOf(Node map) {
			return (Node)parents.get(map);
		}

		int indexOf(Node map) {
			return ((List)children.get(parentOf(map))).indexOf(map);
		}
	}

	/**
	 * A graph as the tree lists it; it notes the index a node had before the node is removed.
	 */
	static class WrappedGraph extends Graph {
		private final GraphTreeBuilder builder;
		final Graph graph;

		WrappedGraph(GraphTreeBuilder builder, Graph graph) {
			this.builder = builder;
			this.graph = graph;
		}

		void nodeRemoved(Node node) {
			builder.indexes.put(node, Integer.valueOf(indexOf(graph, node)));
		}
	}
}
