/*
 * Empty interface; the page settings slot of a drawing context has this type.
 */
package app.diagram;

public interface PageSettings {
}
