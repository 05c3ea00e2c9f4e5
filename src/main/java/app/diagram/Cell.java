/*
 * Empty interface; the EdgeBase constructor takes a parameter of this type.
 */
package app.diagram;

public interface Cell {
}
