/*
 * Tests GraphEditor's copy and paste actions on a graph with two figures: a at (10,20), 30 by 40,
 * and b at (50,5), 10 by 10. Copying fills the editor's clipboard graph with copies of both
 * figures and sets the paste location; pasting adds moved copies to the graph.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.Test;

import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;

public class CopyActionTest {
    private final GraphModel graph = new GraphModel();
    private final Node a = graph.createNode(new Figure(10, 20, 30, 40));
    private final Node b = graph.createNode(new Figure(50, 5, 10, 10));
    private final List seen = new ArrayList();

    private GraphEditor selectBoth() {
        GraphEditor editor = new GraphEditor(graph);
        editor.setSelected(a, true);
        editor.setSelected(b, true);
        return editor;
    }

    @Test
    public void copiesTheSelectionInOneBatch() {
        GraphEditor editor = selectBoth();
        graph.addGraphListener(new GraphListener() {
            public void onGraphEvent(GraphEvent e) {
                seen.add(Integer.valueOf(e.getType()));
            }
        });
        Action copy = editor.getCopyAction();
        assertTrue(copy.isEnabled());
        copy.actionPerformed(null);
        List copies = new ArrayList();
        for (NodeCursor nc = editor.clipboard.nodes(); nc.ok(); nc.next()) {
            copies.add(editor.clipboard.getFigure(nc.node()).getBounds());
        }
        assertEquals(2, copies.size());
        assertTrue(copies.contains(graph.getFigure(a).getBounds()));
        assertTrue(copies.contains(graph.getFigure(b).getBounds()));
        // The paste location is the top-left corner of the selection: the smallest x, 10, comes
        // from a, and the smallest y, 5, comes from b.
        assertEquals(editor.createLocation(10, 5), editor.getPasteAction().getValue("PASTE_LOCATION"));
        // Copying fires exactly two graph events on the source graph, of type 12 and then type 13.
        assertEquals("[12, 13]", seen.toString());
    }

    @Test
    public void clearingTheSelectionDisablesCopy() {
        GraphEditor editor = selectBoth();
        editor.addSelectionListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                seen.add(e.getPropertyName() + "=" + e.getNewValue());
            }
        });
        editor.setSelected(a, false);
        editor.setSelected(b, false);
        // Only the change to an empty selection fires an event; deselecting a alone fires none.
        assertEquals("[selectionEmpty=true]", seen.toString());
        assertFalse(editor.getCopyAction().isEnabled());
    }

    @Test
    public void pastesTheClipboardAtItsLocation() {
        GraphEditor editor = selectBoth();
        editor.getCopyAction().actionPerformed(null);
        Action paste = editor.getPasteAction();
        paste.putValue("PASTE_LOCATION", editor.createLocation(20, 15));
        paste.actionPerformed(null);
        List pasted = new ArrayList();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            pasted.add(graph.getFigure(nc.node()).getBounds());
        }
        // Pasting at (20,15) moves each copy by (10,10) from the copied location (10,5), so a
        // lands at (20,30) and b at (60,15), and the graph then holds four nodes.
        assertEquals(4, pasted.size());
        assertTrue(pasted.contains(new Rectangle2D.Double(20, 30, 30, 40)));
        assertTrue(pasted.contains(new Rectangle2D.Double(60, 15, 10, 10)));
    }
}
