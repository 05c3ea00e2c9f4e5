/*
 * Empty interface; the image provider slot of a drawing context has this type.
 */
package app.diagram;

public interface ImageProvider {
}
