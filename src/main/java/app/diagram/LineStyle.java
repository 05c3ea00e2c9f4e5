/*
 * Empty interface; the line style slot of a drawing context has this type.
 */
package app.diagram;

public interface LineStyle {
}
