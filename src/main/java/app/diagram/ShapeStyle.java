/*
 * Empty interface; the shape style slot of a drawing context has this type.
 */
package app.diagram;

public interface ShapeStyle {
}
