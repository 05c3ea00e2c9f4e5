/*
 * An empty interface; it declares no methods or constants.
 */
package g.q;

public interface _S {
}
