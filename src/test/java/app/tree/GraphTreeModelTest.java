package app.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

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
		assertEquals(6, rec.events.size());
		rec.check(0, "inserted", new Object[] { root }, 1, a);
		rec.check(1, "inserted", new Object[] { root, group }, 0, b);
		rec.check(2, "inserted", new Object[] { root }, 2, c);
		rec.check(3, "removed", new Object[] { root }, 1, a);
		rec.check(4, "removed", new Object[] { root, group }, 1, c);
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
		assertEquals(0, rec.events.size());
		root.endBatch();
		rec.check(0, "inserted", new Object[] { root }, 1, a);

		Graph nested = model.createGroup(inner);
		root.startBatch();
		inner.startBatch();
		nested.createNode();
		nested.createNode();
		inner.endBatch();
		assertEquals(2, rec.events.size());
		root.endBatch();
		rec.check(2, "structure", new Object[] { root, group }, 0, null);

		nested.startBatch();
		for (int i = 0; i < 501; i++) nested.createNode();
		nested.endBatch();
		rec.check(3, "structure", new Object[] { root }, 0, null);
		assertEquals(4, rec.events.size());
	}

	@Test
	public void removingGroupNodeDropsItsGraph() {
		Node a = root.createNode();
		inner.createNode();
		root.removeNode(group);
		rec.check(2, "removed", new Object[] { root }, 0, group);
		assertFalse(model.mapper.isGroup(group));
		inner.createNode();
		assertEquals(3, rec.events.size());
		assertEquals(1, model.getChildCount(root));
		assertSame(a, model.getChild(root, 0));
	}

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
			TreeModelEvent e = (TreeModelEvent)events.get(i);
			assertEquals(type, types.get(i));
			assertArrayEquals(path, e.getPath());
			if (child == null) return;
			assertArrayEquals(new int[] { index }, e.getChildIndices());
			assertArrayEquals(new Object[] { child }, e.getChildren());
		}
	}
}
