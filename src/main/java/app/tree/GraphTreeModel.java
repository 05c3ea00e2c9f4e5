package app.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;

/**
 * A Swing tree model of nested graphs: the root graph's nodes under the root (the root graph), and
 * under a group node the nodes of its inner graph. It keeps in step with the graphs' changes.
 */
public class GraphTreeModel implements TreeModel {

	final GraphTreeBuilder mapper;
	/**
	 * Cached index of a node, read when the node is removed or moved.
	 */
	final Map indexes;
	final List listeners = new ArrayList();

	public GraphTreeModel(Graph root) {
		mapper = new GraphTreeBuilder(root);
		indexes = mapper.indexes;
		mapper.addGraphChangeListener(new TreeEventFirer(this));
	}

	/**
	 * Creates a group node in the parent graph and returns the group's new, empty inner graph.
	 */
	public Graph createGroup(Graph parent) {
		return mapper.createGroup(parent);
	}

	public Object getRoot() {
		return mapper.rootGraph();
	}

	public Object getChild(Object parent, int index) {
		return new NodeList(graphOf(parent).nodes()).get(index);
	}

	public int getChildCount(Object parent) {
		Graph graph = graphOf(parent);
		return graph == null ? 0 : new NodeList(graph.nodes()).size();
	}

	public int getIndexOfChild(Object parent, Object child) {
		Graph graph = graphOf(parent);
		if (graph == null || !(child instanceof Node) || ((Node)child).getGraph() != graph) return -1;
		return GraphTreeBuilder.indexOf(graph, (Node)child);
	}

	public boolean isLeaf(Object node) {
		return graphOf(node) == null;
	}

	/**
	 * The graphs' nodes hold no value to change.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}

	/**
	 * Caches the node's current index, unless the index it had before a move is noted already.
	 */
	void updateNode(Node node) {
		if (!indexes.containsKey(node)) indexes.put(node, Integer.valueOf(childIndex(this, node)));
	}

	/**
	 * Forgets the cached indexes once the tree has been told, so they are read afresh.
	 */
	void refreshRows() {
		indexes.clear();
	}

	/**
	 * Sends what the model holds back before a batch's events are counted; it holds nothing back.
	 */
	void flushPending() {
	}

	/**
	 * The graph whose nodes are the children of a tree node, null for a node owning none.
	 */
	private Graph graphOf(Object parent) {
		return parent == mapper.rootGraph() ? mapper.rootGraph() : mapper.ownerGraph((Node)parent);
	}

	/**
	 * The cached index the node had, else its current index.
	 */
	static int index(GraphTreeModel model, Node node) {
		Integer i = (Integer)model.indexes.get(node);
		return i != null ? i.intValue() : childIndex(model, node);
	}

	/**
	 * The node's current index in its graph.
	 */
	static int childIndex(GraphTreeModel model, Node node) {
		return GraphTreeBuilder.indexOf(node.getGraph(), node);
	}

	static int lastIndex(GraphTreeModel model, Node node) {
		return childIndex(model, node);
	}

	/**
	 * The model does no work of its own between events, so it is never busy.
	 */
	static boolean isBusy(GraphTreeModel model) {
		return false;
	}
}
