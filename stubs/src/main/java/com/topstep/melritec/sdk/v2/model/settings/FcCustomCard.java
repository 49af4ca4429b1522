// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): one
// custom card shown on the watch (a: id, b: title, c: content).
package com.topstep.melritec.sdk.v2.model.settings;

import android.os.Parcel;

public class FcCustomCard {
    public int a;
    public String b, c;

    public FcCustomCard(Parcel in) {
        a = in.readInt();
        b = in.readString();
        c = in.readString();
    }

    @Override public String toString() {
        return "FcCustomCard{id=" + a + ", title=" + b + ", content=" + c + "}";
    }
}
