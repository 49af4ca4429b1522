// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.ArrayList;
import java.util.List;

/** The measurement front end: the triggers waiting to be registered. Without Play services none is registered. */
public class AnalyticsFrontend {
    public final Object host;
    private final List<zzoh> pending = new ArrayList<>();

    public AnalyticsFrontend(Object host) {
        this.host = host;
    }

    public void checkThread() {
    }

    public List<zzoh> pendingTriggers() {
        return pending;
    }

    /** Registers the pending triggers; this build has no measurement service, so they stay pending. */
    public void processPendingTriggers() {
    }
}
