/*
 * An ArrayList of nodes, filled from a cursor or from one node. cursor() walks a snapshot copy, so
 * changing the list during a walk leaves that walk as it was.
 */
package app.graph;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList {
    /**
     * Drains the cursor, leaving it past its end.
     */
    public NodeList(NodeCursor nc) {
        for (; nc.ok(); nc.next()) {
            add(nc.node());
        }
    }

    public NodeList(Node node) {
        add(node);
    }

    public Node first() {
        // Throws IndexOutOfBoundsException on an empty list.
        return (Node) get(0);
    }

    public NodeCursor cursor() {
        return new NodeCursor(this);
    }
}
