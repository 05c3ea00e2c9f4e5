/*
 * Empty interface; the stroke style slot of a drawing context has this type.
 */
package app.diagram;

public interface StrokeStyle {
}
