/*
 * Empty interface; the grid settings slot of a drawing context has this type.
 */
package app.diagram;

public interface GridSettings {
}
