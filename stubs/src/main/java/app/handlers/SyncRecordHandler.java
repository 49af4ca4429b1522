// Stand-in for an outside library's record-batch delivery internals that app.parcel.ServiceTask (kinds 20 to 23) calls; no served package has them under this name.
package app.handlers;

import app.records.SyncRecord;

/** Takes the records of a delivery one at a time. */
public interface SyncRecordHandler {
    void handle(SyncRecord record);
}
