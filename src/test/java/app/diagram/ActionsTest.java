/*
 * Tests the diagram package's actions and listeners by calling their handlers directly and
 * recording what reaches the shared seen list. The count action adds each event it gets to seen,
 * so the size of seen tells how often the action ran.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class ActionsTest {
    private final List seen = new ArrayList();
    private final AbstractAction count = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
            seen.add(e);
        }
    };

    @Test
    public void zoomInDoubles() {
        ZoomModel zoom = new ZoomModel();
        zoom.setZoom(1.5);
        // Zoom in doubles the zoom, so 1.5 becomes exactly 3.0; a null event is enough.
        new ZoomInAction(zoom, "Zoom In").actionPerformed(null);
        assertEquals(3.0, zoom.getZoom(), 0);
    }

    @Test
    public void nodeActionRunsCodeZeroWithTheEditorsContext() {
        final ActionEvent event = new ActionEvent(this, 0, "x");
        new NodeAction(new NodeEditor() {
            public void execute(byte code, Object context) {
                seen.add(code + " " + context);
            }

            public Object getContext(ActionEvent e) {
                return e == event ? "ctx" : null;
            }
        }, "Run").actionPerformed(event);
        // The editor gets code 0 together with the context it returned for this exact event, so
        // seen holds the one string "0 ctx".
        assertEquals("[0 ctx]", seen.toString());
    }

    @Test
    public void repeatsWhileHeldWithDelaysFromNumberProperties() throws Exception {
        ControlComponent owner = new ControlComponent();
        owner.putClientProperty("delay", Integer.valueOf(5));
        owner.putClientProperty("initial", Integer.valueOf(7));
        // The Integer client properties stored under the two given keys set the timer's repeat
        // delay to 5 and its initial delay to 7.
        AutoRepeatMouseListener listener = new AutoRepeatMouseListener(owner, count, "delay", "initial");
        listener.mousePressed(null);
        assertEquals(5, listener.timer.getDelay());
        assertEquals(7, listener.timer.getInitialDelay());
        // Polls every 10 ms, for about one second at most, until the action has run at least
        // twice.
        for (int i = 0; i < 100 && seen.size() < 2; i++) {
            Thread.sleep(10);
        }
        listener.mouseReleased(null);
        assertTrue(seen.size() >= 2);
        assertFalse(listener.timer.isRunning());
    }

    @Test
    public void otherValuesAndNullKeysKeepTheDefaults() {
        ControlComponent owner = new ControlComponent();
        // A String value is not taken as a delay, and a null key reads nothing, so the timer keeps
        // its defaults of 60 and 300.
        owner.putClientProperty("delay", "5");
        AutoRepeatMouseListener listener = new AutoRepeatMouseListener(owner, count, "delay", null);
        listener.mousePressed(null);
        assertTrue(listener.timer.isRunning());
        listener.mouseReleased(null);
        assertEquals(60, listener.timer.getDelay());
        assertEquals(300, listener.timer.getInitialDelay());
    }

    @Test
    public void clickRunsTheActionOnceWithNullEvent() {
        // A click runs the action once and passes it a null event.
        new AutoRepeatMouseListener(new ControlComponent(), count).mouseClicked(null);
        assertEquals("[null]", seen.toString());
    }

    @Test
    public void watcherForwardsAddedAndRemovedChildren() {
        JPanel panel = new JPanel();
        panel.addContainerListener(new ContainerWatcher(new ComponentHost() {
            public void childAdded(Component child) {
                seen.add("added " + child.getName());
            }

            public void childRemoved(Component child) {
                seen.add("removed " + child.getName());
            }
        }));
        JLabel child = new JLabel();
        child.setName("c");
        // Adding and then removing the child fires container events, and the watcher passes them
        // to the host in that order.
        panel.add(child);
        panel.remove(child);
        assertEquals("[added c, removed c]", seen.toString());
    }
}
