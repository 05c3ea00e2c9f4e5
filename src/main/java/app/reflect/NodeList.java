package app.reflect;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList {
    public void addNode(Node node) {
        add(node);
    }
}
