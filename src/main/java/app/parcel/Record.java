/*
 * Immutable value that bundles a start time, an end time, an enabled flag and a config object,
 * each set once by the constructor.
 */
package app.parcel;

public final class Record {

    public final long startTime;

    public final long endTime;

    public final boolean enabled;

    public final com.google.android.gms.internal.measurement.z2_2 config;

    public Record(long startTime, long endTime, boolean enabled, com.google.android.gms.internal.measurement.z2_2 config){
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.config = config;
    }
}
