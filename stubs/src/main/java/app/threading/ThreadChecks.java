// Stand-in for Firebase Performance app-start internals that app.parcel.ServiceTask (kind 24) calls; no served package has them under this name.
package app.threading;

import android.os.Looper;

public class ThreadChecks {
    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
