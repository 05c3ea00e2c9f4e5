/*
 * Implements BendHandler, which asks for no methods, so the body is empty.
 */
package app.diagram;

class DefaultBendHandler implements BendHandler {
}
