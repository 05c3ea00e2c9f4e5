/*
 * Empty interface; the arrow style slot of a drawing context has this type.
 */
package app.diagram;

public interface ArrowStyle {
}
