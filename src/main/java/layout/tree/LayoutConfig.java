package layout.tree;

/**
 * Settings a node placer is created with.
 */
public class LayoutConfig {
}
