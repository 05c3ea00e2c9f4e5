/*
 * Forwards each AWT container add or remove event to the ComponentHost given at construction,
 * passing only the event's child component.
 */
package app.diagram;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ContainerWatcher implements ContainerListener {
    private final ComponentHost owner;

    public void componentRemoved(ContainerEvent event) {
        Component component = event.getChild();
        owner.childRemoved(component);
    }

    public void componentAdded(ContainerEvent event) {
        Component component = event.getChild();
        owner.childAdded(component);
    }

    ContainerWatcher(ComponentHost host) {
        owner = host;
    }
}
