package app.tree;

/**
 * Receives the change records of a GraphTreeBuilder.
 */
public interface GraphChangeListener {
	void handleEvent(ChangeRecord change);
}
