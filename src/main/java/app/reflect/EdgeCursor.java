/*
 * Steps by index over the live edge list, not a copy, so edges added during a walk are reached.
 */
package app.reflect;

import java.util.List;

/**
 * Walks a list of edges.
 */
public class EdgeCursor {
    private final List edges;
    private int index;

    EdgeCursor(List edges) {
        this.edges = edges;
    }

    public boolean ok() {
        return index < edges.size();
    }

    public void next() {
        index++;
    }

    /**
     * Throws IndexOutOfBoundsException once ok() returns false.
     */
    public Edge current() {
        return (Edge) edges.get(index);
    }
}
