/*
 * Keeps named sets of diagram collaborators (styles, settings, path calculator, bend handler and
 * others) in one shared registry, plus a default set holding only a default bend handler and path
 * calculator. addContext builds a ContextState from a map keyed by interface class, findComponent
 * reads one collaborator back by class, and attachContext switches a DiagramHost to a registered
 * context, notifies its listener and refreshes the host. createDefaultHandlers supplies the two
 * entries addContext insists on, so a caller can start from that map, add its own entries and
 * register it.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {
    /**
     * Single shared instance; the private constructor means no other registry can be built.
     */
    static final ContextRegistry INSTANCE = new ContextRegistry();

    /**
     * Fallback context kept outside the contexts map, so it cannot be found, attached or removed
     * by name.
     */
    private final ContextState defaultContext  = new ContextState("DEFAULT");
    /**
     * Read-only live view of the keys of contexts, made in the constructor, so it follows later
     * adds and removes.
     */
    Set contextNames;
    Map contexts;

    /**
     * Returns a fresh mutable map on each call, holding just the two entries addContext requires,
     * keyed by BendHandler.class and PathHitTester.class.
     */
    public Map createDefaultHandlers() {
        Map map = new HashMap();
        map.put(BendHandler.class, new DefaultBendHandler());
        map.put(PathHitTester.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * Each collaborator is looked up by its interface class, and a missing key leaves that field
     * null. Registering a name that already exists replaces the earlier context.
     */
    public void addContext(String name, Map map) {
        ContextState context = new ContextState(name);
        context.strokeStyle = (StrokeStyle) map.get(StrokeStyle.class);
        context.textStyle = (TextStyle) map.get(TextStyle.class);
        context.shapeStyle = (ShapeStyle) map.get(ShapeStyle.class);
        context.lineStyle = (LineStyle) map.get(LineStyle.class);
        context.arrowStyle = (ArrowStyle) map.get(ArrowStyle.class);
        context.pathCalculator = (PathHitTester) map.get(PathHitTester.class);
        context.portProvider = (PortProvider) map.get(PortProvider.class);
        context.gridSettings = (GridSettings) map.get(GridSettings.class);
        context.pageSettings = (PageSettings) map.get(PageSettings.class);
        context.printSettings = (PrintSettings) map.get(PrintSettings.class);
        context.bendHandler = (BendHandler) map.get(BendHandler.class);
        context.cursorStyle = (CursorStyle) map.get(CursorStyle.class);
        context.pathVisitor = (PathVisitor) map.get(PathVisitor.class);
        context.viewListener = (ViewListener) map.get(ViewListener.class);
        context.imageProvider = (ImageProvider) map.get(ImageProvider.class);
        context.layout = (Layout) map.get(Layout.class);
        // Validation runs after every lookup but before the put, so a rejected map leaves the
        // registry unchanged.
        if (context.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (context.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        contexts.put(name, context);
    }

    /**
     * The class is matched by identity, not assignability, so a subclass or any other class yields
     * null, as does an unknown name.
     */
    public Object findComponent(String name, Class type) {
        ContextState context = (ContextState) contexts.get(name);
        if (context == null) {
            return null;
        }
        if (type == StrokeStyle.class) {
            return context.strokeStyle;
        }
        if (type == TextStyle.class) {
            return context.textStyle;
        }
        if (type == ShapeStyle.class) {
            return context.shapeStyle;
        }
        if (type == LineStyle.class) {
            return context.lineStyle;
        }
        if (type == ArrowStyle.class) {
            return context.arrowStyle;
        }
        if (type == PathHitTester.class) {
            return context.pathCalculator;
        }
        if (type == PortProvider.class) {
            return context.portProvider;
        }
        if (type == GridSettings.class) {
            return context.gridSettings;
        }
        if (type == PageSettings.class) {
            return context.pageSettings;
        }
        if (type == PrintSettings.class) {
            return context.printSettings;
        }
        if (type == BendHandler.class) {
            return context.bendHandler;
        }
        if (type == CursorStyle.class) {
            return context.cursorStyle;
        }
        if (type == PathVisitor.class) {
            return context.pathVisitor;
        }
        if (type == ViewListener.class) {
            return context.viewListener;
        }
        if (type == ImageProvider.class) {
            return context.imageProvider;
        }
        if (type == Layout.class) {
            return context.layout;
        }
        return null;
    }

    ContextState getDefaultContext() {
        return defaultContext;
    }

    /**
     * An unknown name throws, and attaching the instance the host already has does nothing, so no
     * listener call or refresh happens.
     */
    public void attachContext(DiagramHost host, String name) {
        ContextState context = (ContextState) contexts.get(name);
        if (context == null)
            throw new IllegalArgumentException();
        if (DiagramHost.getContext(host) != context) {
            DiagramHost.setContext(host, context);
            // The listener is told about the attach before the host is refreshed.
            if (DiagramHost.getContext(host).viewListener != null)
                DiagramHost.getContext(host).viewListener.contextAttached(host);
            host.refresh();
            if (Figure.strictMode)
                throw new IllegalArgumentException();
        }
    }

    public Set getContextNames() {
        return contextNames;
    }

    public void removeContext(String name) {
        contexts.remove(name);
    }

    /**
     * The default context gets its two required handlers here, and contexts must exist before
     * contextNames can wrap its key set.
     */
    private ContextRegistry() {
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        contexts = new HashMap();
        contextNames = Collections.unmodifiableSet(contexts.keySet());
    }
}
