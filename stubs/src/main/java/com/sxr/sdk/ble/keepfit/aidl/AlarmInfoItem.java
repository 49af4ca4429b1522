// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): one alarm
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class AlarmInfoItem implements Parcelable {
    public long a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public boolean l;
    public String m;

    public AlarmInfoItem() {}

    @Override public int describeContents() { return 0; }

    /**
     * Android rebuilds a Parcelable only through a static CREATOR, which this stub lacks, so it
     * cannot be unparcelled as the SDK class can; the app's own creators read this order instead.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeInt(i);
        dest.writeInt(j);
        dest.writeInt(k);
        dest.writeString(m);
        dest.writeByte((byte) (l ? 1 : 0));
    }

    @Override public String toString() {
        return "AlarmInfoItem{" + "a=" + a + ", " + "b=" + b + ", " + "c=" + c + ", " + "d=" + d + ", " + "e=" + e + ", " + "f=" + f + ", " + "g=" + g + ", " + "h=" + h + ", " + "i=" + i + ", " + "j=" + j + ", " + "k=" + k + ", " + "l=" + l + ", " + "m=" + m + "}";
    }
}
