package layout.tree;

/**
 * Strategy that places child subtrees on one side.
 */
public interface PlacerStrategy {
}
