package app.graph;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList {
}
