/*
 * Empty interface; the text style slot of a drawing context has this type.
 */
package app.diagram;

public interface TextStyle {
}
