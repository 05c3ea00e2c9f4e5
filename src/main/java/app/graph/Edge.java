package app.graph;

/**
 * An edge between two nodes.
 */
public class Edge {
}
