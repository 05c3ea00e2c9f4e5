/*
 * Walks a copy of a collection by index: ok() tells whether current() may be read, next() moves
 * one step on, and reset() returns to the first element.
 */
package g.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a snapshot of elements; reset() starts the walk over.
 */
public class ElementCursor {
    private final List elements;
    private int index;

    public ElementCursor(Collection elements) {
        // Copying means that later changes to the passed collection leave the walk unchanged.
        this.elements = new ArrayList(elements);
    }

    public boolean ok() {
        return index < elements.size();
    }

    public Object current() {
        return elements.get(index);
    }

    public void next() {
        index++;
    }

    public void reset() {
        index = 0;
    }
}
