// Stand-in for an outside library's record-batch delivery internals that app.parcel.ServiceTask (kinds 20 to 23) calls; no served package has them under this name.
package app.listeners;

import app.records.DataRecord;

/** Takes the records of a delivery one at a time. */
public interface DataRecordHandler {
    void handle(DataRecord record);
}
