package app.diagram;

import java.awt.event.ActionEvent;

/**
 * Runs commands on nodes.
 */
public interface NodeEditor {
    void execute(byte code, Object context);

    Object getContext(ActionEvent e);
}
