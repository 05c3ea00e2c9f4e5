/*
 * Single-method callback that is handed a Figure to act on.
 */
package app.diagram;

public interface EventHandler {
    public abstract void handleEvent(Figure figure);
}
