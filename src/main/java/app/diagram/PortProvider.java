/*
 * Empty interface; the port provider slot of a drawing context has this type.
 */
package app.diagram;

public interface PortProvider {
}
