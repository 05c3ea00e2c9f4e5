/*
 * Empty interface; the print settings slot of a drawing context has this type.
 */
package app.diagram;

public interface PrintSettings {
}
