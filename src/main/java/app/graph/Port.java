package app.graph;

/**
 * The place where an edge meets its node.
 */
public class Port {
}
