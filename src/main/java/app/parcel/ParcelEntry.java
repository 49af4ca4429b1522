/*
 * Immutable holder that pairs a safe-parcelable object with a string tag and a long timestamp, all
 * in public final fields.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelEntry {

    public final AbstractSafeParcelable parcelable;

    public final String tag;

    public final long timestamp;


    public ParcelEntry(AbstractSafeParcelable parcelable, String tag, long timestamp) {
        this.parcelable = parcelable;
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
