/*
 * Mutable holder of two int values, both zero until assigned.
 */
package app.model3;

public final class IntPair {
    public int first;
    public int second;
}
