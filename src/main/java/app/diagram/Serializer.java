/*
 * Pluggable hooks: write stores an object for a diagram, read restores one, and replace maps an
 * object from one diagram into another.
 */
package app.diagram;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface Serializer {
    public abstract void write(Diagram diagram, Object obj, ObjectOutputStream out) throws IOException;

    public abstract Object read(Diagram diagram, ObjectInputStream in) throws IOException;

    public abstract Object replace(Diagram source, Object obj, Diagram target);
}
