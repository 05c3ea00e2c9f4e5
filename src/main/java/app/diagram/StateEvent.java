/*
 * A public class with no fields or methods of its own.
 */
package app.diagram;

public class StateEvent {
}
