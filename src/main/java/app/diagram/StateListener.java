/*
 * Listener that receives state events through a single onEvent callback.
 */
package app.diagram;

public interface StateListener extends ListenerBase {
    public void onEvent( final StateEvent event );
}
