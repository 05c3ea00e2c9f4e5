/*
 * Empty interface; the EdgeBase constructor takes a state argument of this type.
 */
package app.diagram;

public interface ModelState {
}
