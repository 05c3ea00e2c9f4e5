package com.intellij.ide.bits;

/**
 * A key that can be advanced and linked to further keys.
 */
public interface Chainable {
    public long advance(long position);

    public void setMask(long mask);

    public void link(Chainable key);

    public boolean isNotAfter(Chainable n);

    public int[] getShifts();
}
