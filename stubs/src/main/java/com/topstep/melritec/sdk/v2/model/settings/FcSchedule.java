// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): one
// schedule entry (a: id, b: title, c: time in ms, d: remind before, minutes; j: read last by the
// app's parcel creator).
package com.topstep.melritec.sdk.v2.model.settings;

import android.os.Parcel;

public class FcSchedule {
    public int a, d, j;
    public String b;
    public long c;

    public FcSchedule(Parcel in) {
        a = in.readInt();
        b = in.readString();
        c = in.readLong();
        d = in.readInt();
    }

    @Override public String toString() {
        return "FcSchedule{id=" + a + ", title=" + b + ", time=" + c + ", before=" + d + ", j=" + j + "}";
    }
}
