// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): one contact: id, name, number
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ContactInfoItem implements Parcelable {
    public int a;
    public String b;
    public String c;

    public ContactInfoItem() {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeString(c);
    }

    @Override public String toString() {
        return "ContactInfoItem{" + "a=" + a + ", " + "b=" + b + ", " + "c=" + c + "}";
    }
}
