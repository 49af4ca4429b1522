// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

/** The measurement flags ServiceTask reads; each gives its default value. */
public class Flags {
    public static class Flag {
        private final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object context) {
            return defaultValue;
        }
    }

    /** Milliseconds before reconnecting after connection result 7777. */
    public static final Flag reconnectDelay = new Flag(Long.valueOf(60000L));
}
