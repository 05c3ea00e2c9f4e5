/*
 * Empty interface; the path hit test receives a hint of this type.
 */
package app.diagram;

public interface PathHint {
}
