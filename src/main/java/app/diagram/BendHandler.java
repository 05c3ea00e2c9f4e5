/*
 * Empty interface; DefaultBendHandler implements it and a drawing context holds one.
 */
package app.diagram;

public interface BendHandler {
}
