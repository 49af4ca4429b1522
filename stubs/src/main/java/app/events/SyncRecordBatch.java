// Stand-in for an outside library's record-batch delivery internals that app.parcel.ServiceTask (kinds 20 to 23) calls; no served package has them under this name.
package app.events;

import app.records.SyncRecord;

import java.util.ArrayList;
import java.util.List;

/** The records of one delivery. */
public class SyncRecordBatch {
    public final List<SyncRecord> records;

    public SyncRecordBatch(List<SyncRecord> records) {
        this.records = records != null ? records : new ArrayList<>();
    }
}
