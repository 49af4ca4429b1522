// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): the wearer: sex, height, weight, stride, unit, step target and age (a to g)
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class UserProfile implements Parcelable {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;

    public UserProfile() {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
    }

    @Override public String toString() {
        return "UserProfile{" + "a=" + a + ", " + "b=" + b + ", " + "c=" + c + ", " + "d=" + d + ", " + "e=" + e + ", " + "f=" + f + ", " + "g=" + g + "}";
    }
}
