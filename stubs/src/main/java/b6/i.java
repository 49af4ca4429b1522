// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package b6;

public final class i {
    private i() {}

    /** Checks a value is set. */
    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
