package app.diagram;

import javax.swing.JComponent;

/**
 * A component that controls a diagram.
 */
class ControlComponent extends JComponent {
}
