package com.intellij.ide.bits;

/**
 * Joins keys into chains.
 */
public class ChainLink {
    private static boolean enabled;

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    /**
     * Links the second key behind the first and returns the first.
     */
    public static Chainable resolvePair(Chainable first, Chainable second) {
        first.link(second);
        return first;
    }

    public void release() {
    }

    public void reset() {
    }
}
