// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): the e-cards sent to the band
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ECardInfo implements Parcelable {
    public ArrayList a;

    public ECardInfo() {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(a);
    }

    @Override public String toString() {
        return "ECardInfo{" + "a=" + a + "}";
    }
}
