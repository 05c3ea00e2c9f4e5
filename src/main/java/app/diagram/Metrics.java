/*
 * Empty interface; the EdgeBase constructor takes a metrics argument of this type.
 */
package app.diagram;

public interface Metrics {
}
