/*
 * Checks that a Swing tree model over a nested graph turns node creation, removal, moves and
 * batches into matching tree events, and that a real JTree stays in step with it. Before each
 * test, the root graph gets one group node, whose graph is inner, and a recorder then logs every
 * event with its type. Paths run from the root graph through group nodes, and child indices are
 * positions within the parent after the change.
 */
package app.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;

public class GraphTreeModelTest {

	private Graph root, inner;
	private GraphTreeModel model;
	private Node group;
	private final Recorder rec = new Recorder();

	@Before
	public void setUp() {
		root = new Graph();
		model = new GraphTreeModel(root);
		inner = model.createGroup(root);
		// createGroup adds the group node as the root's first child, so later root nodes start at
		// index 1.
		group = (Node)model.getChild(root, 0);
		model.addTreeModelListener(rec);
	}

	@Test
	public void treeFollowsGraphChanges() {
		Node a = root.createNode();
		Node b = inner.createNode();
		Node c = root.createNode();
		root.removeNode(a);
		inner.moveNodes(new NodeList(c));
		// Once a is removed, c sits at index 1, so moving it into the group reports a removal at 1
		// and then an insertion at the group's index 1, after b.
		assertEquals(6, rec.events.size());
		rec.check(0, "inserted", new Object[] { root }, 1, a);
		rec.check(1, "inserted", new Object[] { root, group }, 0, b);
		rec.check(2, "inserted", new Object[] { root }, 2, c);
		rec.check(3, "removed", new Object[] { root }, 1, a);
		rec.check(4, "removed", new Object[] { root }, 1, c);
		rec.check(5, "inserted", new Object[] { root, group }, 1, c);
		assertEquals(1, model.getChildCount(root));
		assertEquals(2, model.getChildCount(group));
		assertSame(c, model.getChild(group, 1));
		assertEquals(1, model.getIndexOfChild(group, c));
		assertTrue(model.isLeaf(b));
		assertFalse(model.isLeaf(group));
	}

	@Test
	public void batchesReplayMergeOrReload() {
		root.startBatch();
		Node a = root.createNode();
		// While a batch is open no event reaches listeners; ending it replays the single insertion
		// as an ordinary event.
		assertEquals(0, rec.events.size());
		root.endBatch();
		rec.check(0, "inserted", new Object[] { root }, 1, a);

		Graph nested = model.createGroup(inner);
		root.startBatch();
		inner.startBatch();
		nested.createNode();
		nested.createNode();
		inner.endBatch();
		// Closing the inner batch while the root batch is still open sends nothing; only the
		// earlier insert and the nested group's creation are logged.
		assertEquals(2, rec.events.size());
		root.endBatch();
		// Two insertions inside the nested group come out as one structure change at the group
		// node, the deepest path that covers them.
		rec.check(2, "structure", new Object[] { root, group }, 0, null);

		nested.startBatch();
		for (int i = 0; i < 501; i++) nested.createNode();
		nested.endBatch();
		// With 501 insertions in one batch, the model reloads from the root rather than reporting
		// at the nested group's path.
		rec.check(3, "structure", new Object[] { root }, 0, null);
		assertEquals(4, rec.events.size());
	}

	@Test
	public void movesKeepAJTreeInStep() {
		Node a = root.createNode();
		Node c = root.createNode();
		Node b = inner.createNode();
		Graph nested = model.createGroup(inner);
		// The nested graph's group node is the group's second child, after b.
		Node n = (Node)model.getChild(group, 1);
		Node d = nested.createNode();
		JTree tree = new JTree(model);
		// Expanding a row adds rows, so the loop bound is read again on each pass to reach every
		// level.
		for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
		rec.events.clear();
		rec.types.clear();

		inner.moveNodes(new NodeList(a));
		rec.check(0, "removed", new Object[] { root }, 1, a);
		rec.check(1, "inserted", new Object[] { root, group }, 2, a);
		checkRows(tree, new Object[] { root, group, b, n, d, a, c });
		root.moveNodes(new NodeList(b));
		rec.check(2, "removed", new Object[] { root, group }, 0, b);
		rec.check(3, "inserted", new Object[] { root }, 2, b);
		checkRows(tree, new Object[] { root, group, n, d, a, c, b });
		root.moveNodes(new NodeList(n));
		rec.check(4, "removed", new Object[] { root, group }, 0, n);
		rec.check(5, "inserted", new Object[] { root }, 3, n);
		// Moving a group node to the root also reannounces its contents, inserting d under the
		// moved node's new path.
		rec.check(6, "inserted", new Object[] { root, n }, 0, d);
		// The moved group node arrives collapsed, so it is expanded again before the rows are
		// compared.
		tree.expandPath(new TreePath(new Object[] { root, n }));
		checkRows(tree, new Object[] { root, group, a, c, b, n, d });

		root.startBatch();
		nested.moveNodes(new NodeList(c));
		root.endBatch();
		// A move inside a batch becomes one structure change at the root, and the JTree needs its
		// rows expanded again afterwards.
		rec.check(7, "structure", new Object[] { root }, 0, null);
		assertEquals(8, rec.events.size());
		for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
		checkRows(tree, new Object[] { root, group, a, b, n, d, c });
	}

	/**
	 * The JTree's rows are the model's nodes, depth first through the expanded ones.
	 */
	private void checkRows(JTree tree, Object[] rows) {
		assertEquals(rows.length, tree.getRowCount());
		for (int i = 0; i < rows.length; i++) {
			assertSame(rows[i], tree.getPathForRow(i).getLastPathComponent());
		}
	}

	@Test
	public void removingGroupNodeDropsItsGraph() {
		Node a = root.createNode();
		inner.createNode();
		Graph nested = model.createGroup(inner);
		root.removeNode(group);
		// Three earlier events are a's insertion, the inner node's insertion and the nested
		// group's creation; the group is removed from index 0.
		rec.check(3, "removed", new Object[] { root }, 0, group);
		assertFalse(model.mapper.isGroup(group));
		inner.createNode();
		nested.createNode();
		// After its group node is removed, neither inner nor nested sends events, so the count
		// stays at four.
		assertEquals(4, rec.events.size());
		assertEquals(1, model.getChildCount(root));
		assertSame(a, model.getChild(root, 0));
	}

	/**
	 * Keeps event types and events in two parallel lists, so the same index reads both.
	 */
	static class Recorder implements TreeModelListener {
		final List types = new ArrayList();
		final List events = new ArrayList();

		public void treeNodesChanged(TreeModelEvent e) {
			add("changed", e);
		}

		public void treeNodesInserted(TreeModelEvent e) {
			add("inserted", e);
		}

		public void treeNodesRemoved(TreeModelEvent e) {
			add("removed", e);
		}

		public void treeStructureChanged(TreeModelEvent e) {
			add("structure", e);
		}

		private void add(String type, TreeModelEvent e) {
			types.add(type);
			events.add(e);
		}

		/**
		 * Checks event i; with no child given, only its type and path.
		 */
		void check(int i, String type, Object[] path, int index, Object child) {
			// Index i must be within the recorded events, or the list lookup throws.
			TreeModelEvent e = (TreeModelEvent)events.get(i);
			assertEquals(type, types.get(i));
			assertArrayEquals(path, e.getPath());
			if (child == null) return;
			assertArrayEquals(new int[] { index }, e.getChildIndices());
			assertArrayEquals(new Object[] { child }, e.getChildren());
		}
	}
}
