// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import android.content.Context;

/** The measurement service: its context, stored settings, logger and id store. */
public class MeasurementService {
    public final Context context;
    public final PersistedConfig config = new PersistedConfig();
    public final Logger logger = new Logger();
    private final IdentityStore identityStore = new IdentityStore();

    public MeasurementService(Context context) {
        this.context = context;
    }

    public IdentityStore identityStore() {
        return identityStore;
    }

    public static void ensureInitialized(PersistedConfig config) {
        if (config == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureReady(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
