// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import android.util.SparseArray;

/** The stored measurement settings: the last timestamp of each trigger kind. */
public class PersistedConfig {
    private final SparseArray<Long> timestamps = new SparseArray<>();

    public SparseArray<Long> triggerTimestamps() {
        return timestamps;
    }
}
