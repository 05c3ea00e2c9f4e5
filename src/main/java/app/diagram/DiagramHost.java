package app.diagram;

/**
 * Shows a diagram drawn with the context attached to it. A new host starts with the default
 * context.
 */
public class DiagramHost {
    ContextState context = ContextRegistry.INSTANCE.getDefaultContext();

    public static ContextRegistry getContextRegistry() {
        return ContextRegistry.INSTANCE;
    }

    static ContextState getContext(DiagramHost host) {
        return host.context;
    }

    static void setContext(DiagramHost host, ContextState context) {
        host.context = context;
    }

    /**
     * Repaints the host. Does nothing here; a host that paints overrides it.
     */
    public void refresh() {
    }
}
