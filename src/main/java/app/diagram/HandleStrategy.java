/*
 * Empty interface; the PointHandle constructor takes a strategy of this type.
 */
package app.diagram;

public interface HandleStrategy {
}
