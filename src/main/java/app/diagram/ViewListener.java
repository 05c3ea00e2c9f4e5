package app.diagram;

/**
 * Told when a context has been attached to a host.
 */
public interface ViewListener {
    public void contextAttached(DiagramHost host);
}
