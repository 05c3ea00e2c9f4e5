/*
 * Empty interface; the cursor style slot of a drawing context has this type.
 */
package app.diagram;

public interface CursorStyle {
}
