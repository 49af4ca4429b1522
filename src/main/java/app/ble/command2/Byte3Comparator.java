/*
 * Orders byte arrays by their value at index 3 through SharedUtils.compareNullable. Both modes
 * compare the same way, and any mode other than 0 falls into the case 1 branch.
 */
package app.ble.command2;

import app.support4.SharedUtils;

import java.util.Comparator;

/**
 * Orders byte packets by their fourth byte.
 */
public final class Byte3Comparator implements Comparator {

    public final int mode;
    public Byte3Comparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                byte[] b1 = (byte[]) o1;
                byte[] b2 = (byte[]) o2;
                // Both arguments must be byte arrays of at least four bytes.
                return SharedUtils.compareNullable(b1[3], b2[3]);
            default:
            case 1:
                b1 = (byte[]) o1;
                b2 = (byte[]) o2;
                return SharedUtils.compareNullable(b1[3], b2[3]);
        }
    }
}
