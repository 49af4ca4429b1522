// Stand-in for Firebase Performance app-start internals that app.parcel.ServiceTask (kind 24) calls; no served package has them under this name.
package app.startup;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app-start trace: whether the first frame was drawn. */
public class StartupTracker {
    private static final StartupTracker INSTANCE = new StartupTracker();
    public final AtomicBoolean firstDrawDone = new AtomicBoolean(false);

    public static StartupTracker getInstance() {
        return INSTANCE;
    }
}
