package app.diagram;

import java.awt.Component;

/**
 * Hears about the children of a watched container.
 */
public interface ComponentHost {
    void childAdded(Component child);

    void childRemoved(Component child);
}
