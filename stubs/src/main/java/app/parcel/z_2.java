// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** Measurement flags. */
public final class z_2 {
    /** A flag: a gives its value. */
    public static class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object a(Object context) {
            return value;
        }
    }

    public static final Flag N0 = new Flag(false);
    public static final Flag E = new Flag(3600000L);
    public static final Flag v0 = new Flag(0L);

    /** All the flags above. */
    public static final java.util.List<Flag> a =
            java.util.Collections.unmodifiableList(java.util.Arrays.asList(N0, E, v0));

    private z_2() {}
}
