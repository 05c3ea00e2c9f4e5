package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.AbstractAction;
import javax.swing.Action;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import g.base.ElementCursor;
import g.util.BoundsUtil;

/**
 * Edits a graph: selects its elements, copies them into a clipboard and pastes them back.
 */
class GraphEditor {
    private final GraphModel graph;
    private final PropertyChangeSupport selectionListeners = new PropertyChangeSupport(this);
    private final Action pasteAction;
    private final Action copyAction;
    /**
     * Holds copies of the last copied elements.
     */
    GraphModel clipboard = new GraphModel();

    GraphEditor(GraphModel graph) {
        this.graph = graph;
        pasteAction = new AbstractAction("Paste") {
            /**
             * Adds copies of the clipboard's elements to the graph, the top-left corner of their
             * bounds at PASTE_LOCATION.
             */
            public void actionPerformed(ActionEvent e) {
                Point2D location = (Point2D) getValue("PASTE_LOCATION");
                Rectangle2D bounds = BoundsUtil.getBounds(clipboard, new ElementCursor(new NodeList(clipboard.nodes())));
                for (NodeCursor nc = clipboard.nodes(); nc.ok(); nc.next()) {
                    Rectangle2D b = clipboard.getFigure(nc.node()).getBounds();
                    graph.createNode(new Figure(location.getX() + b.getX() - bounds.getX(),
                            location.getY() + b.getY() - bounds.getY(), b.getWidth(), b.getHeight()));
                }
            }
        };
        copyAction = new CopyAction(this);
    }

    GraphModel getGraph() {
        return graph;
    }

    boolean isSelectionEmpty() {
        return graph.selection.isEmpty();
    }

    /**
     * Selects or deselects the node; the selection listeners hear when "selectionEmpty" changes.
     */
    void setSelected(Node node, boolean selected) {
        boolean wasEmpty = isSelectionEmpty();
        if (selected) {
            graph.selection.add(node);
        } else {
            graph.selection.remove(node);
        }
        selectionListeners.firePropertyChange("selectionEmpty", wasEmpty, isSelectionEmpty());
    }

    void addSelectionListener(PropertyChangeListener listener) {
        selectionListeners.addPropertyChangeListener(listener);
    }

    /**
     * Replaces the clipboard's content with copies of the elements.
     */
    void copy(GraphModel source, ElementCursor elements) {
        clipboard = new GraphModel();
        for (; elements.ok(); elements.next()) {
            Rectangle2D b = source.getFigure((Node) elements.current()).getBounds();
            clipboard.createNode(new Figure(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
        }
    }

    Action getCopyAction() {
        return copyAction;
    }

    Action getPasteAction() {
        return pasteAction;
    }

    Point2D createLocation(double x, double y) {
        return new Point2D.Double(x, y);
    }
}
