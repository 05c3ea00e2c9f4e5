/*
 * Empty interface; the EdgeBase constructor takes an owner of this type.
 */
package app.diagram;

public interface EdgeOwner {
}
