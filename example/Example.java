/*
 * Drives four library features in turn and prints what each produces. It registers a named drawing
 * context with a view listener and attaches it to a new host. It registers a named node
 * configuration and sets it on a new node. It builds a nested graph through GraphTreeModel, prints
 * its tree and reports one insert event. Last, it places two children of a root through
 * DelegatingNodePlacer and prints their offsets; the sections share no state.
 */
import java.util.Map;
import javax.swing.event.*;
import app.diagram.*;
import app.graph.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.tree.GraphTreeModel;
import g.q.ml;
import layout.tree.*;

/** Runs the library's main jobs and prints what they computed. */
public class Example {
    public static void main(String[] args) {
        // A named drawing context, attached to a host.
        ContextRegistry contexts = DiagramHost.getContextRegistry();
        Map handlers = contexts.createDefaultHandlers();
        // The handler map is keyed by component interface, so the listener goes under
        // ViewListener.class.
        handlers.put(ViewListener.class, new ViewListener() {
            public void contextAttached(DiagramHost host) {
                System.out.println("context attached to " + host.getClass().getSimpleName());
            }
        });
        contexts.addContext("plain", handlers);
        contexts.attachContext(new DiagramHost(), "plain");
        // findComponent looks up the context's component under the PathHitTester key; only its
        // class name is printed.
        System.out.println("contexts " + contexts.getContextNames() + ", path calculator "
                + contexts.findComponent("plain", PathHitTester.class).getClass().getSimpleName());
        // A named node configuration, set on a node.
        RealizerConfigs configs = RealizerNode.getRealizerConfigs();
        Map values = configs.createEmptyMap();
        // The configuration map is keyed by class as well; ml.class maps to an ml whose apply
        // prints the node's type.
        values.put(ml.class, new ml() {
            public void apply(RealizerNode node) {
                System.out.println("configuration applied to " + node.getClass().getSimpleName());
            }
        });
        configs.putConfiguration("round", values);
        configs.setRealizerConfiguration(new RealizerNode(), "round");
        // A nested graph shown as a tree; the events a JTree gets when a node is added.
        Graph root = new Graph(), inner;
        final GraphTreeModel model = new GraphTreeModel(root);
        root.createNode();
        // createGroup returns a Graph, and nodes created in it nest under the new group.
        inner = model.createGroup(root);
        inner.createNode();
        print(model, model.getRoot(), "");
        // The listener is added after the first nodes exist, so those earlier insertions are never
        // reported to it.
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesInserted(TreeModelEvent e) {
                Object[] path = e.getPath();
                // Only the first inserted index is read; the last path element is the parent whose
                // child count is printed.
                System.out.println("treeNodesInserted under a path of " + path.length + " at index "
                        + e.getChildIndices()[0] + ", parent now has " + model.getChildCount(path[path.length - 1]) + " children");
            }
            // The other three events are left empty, so only insertions print.
            public void treeNodesRemoved(TreeModelEvent e) { }
            public void treeNodesChanged(TreeModelEvent e) { }
            public void treeStructureChanged(TreeModelEvent e) { }
        });
        // This is the only change made after the listener is added, so it causes the reported
        // insertion.
        inner.createNode();
        // A root with two children placed left and right of it.
        app.layout.LayoutGraph graph = new app.layout.LayoutGraph();
        // The edges are created left first, so parent's out edges are left, then right.
        Node parent = graph.createNode(), left = graph.createNode(), right = graph.createNode();
        graph.createEdge(parent, left);
        graph.createEdge(parent, right);
        NodeMap placements = new NodeMap(), offsets = new NodeMap();
        placements.set(parent, new CachedPlacement(new NodeBounds(20, 0, 40, 10)));
        // Right comes first, so it is placed and printed before left.
        Node[] children = { right, left };
        for (int i = 0; i < children.length; i++) {
            placements.set(children[i], new CachedPlacement(new NodeBounds(0, 0, 10, 10)));
            offsets.set(children[i], new NodePlacement(new NodeBounds(0, 0, 10, 10)));
        }
        // One call covers the whole subtree at parent; the results are read back from offsets
        // afterwards.
        new DelegatingNodePlacer(new LayoutConfig(), null, null).placeSubtree(placements, offsets, graph, parent, DelegatingNodePlacer.LEFT);
        for (int i = 0; i < children.length; i++) {
            NodePlacement p = (NodePlacement) offsets.get(children[i]);
            // Index 0 is right because of the order of the children array.
            System.out.println((i == 0 ? "right" : "left") + " child offset (" + p.getX() + ", " + p.getY() + ")");
        }
    }

    /**
     * Prints depth first, two spaces deeper per level: the root as root graph, leaves as node, all
     * others as group node.
     */
    static void print(GraphTreeModel model, Object node, String indent) {
        System.out.println(indent + (node == model.getRoot() ? "root graph" : model.isLeaf(node) ? "node" : "group node"));
        for (int i = 0; i < model.getChildCount(node); i++) {
            print(model, model.getChild(node, i), indent + "  ");
        }
    }
}
