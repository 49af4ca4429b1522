// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

/** The measurement logger; error lines go to Android's log. */
public class Logger {
    public static class Level {
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "FA", String.valueOf(message));
        }

        public void logWithCause(Throwable cause, String message) {
            android.util.Log.println(priority, "FA", message + ": " + cause);
        }
    }

    public final Level error = new Level(android.util.Log.ERROR);
}
