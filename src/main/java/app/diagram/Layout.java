/*
 * Empty interface; the layout slot of a drawing context has this type.
 */
package app.diagram;

public interface Layout {
}
