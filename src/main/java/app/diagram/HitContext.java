/*
 * Declares an empty public interface with no methods to implement.
 */
package app.diagram;

public interface HitContext {
}
