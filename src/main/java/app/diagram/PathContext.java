/*
 * Empty interface; the path hit test receives a context of this type.
 */
package app.diagram;

public interface PathContext {
}
