// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): one quick SMS reply: id and text
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class SmsRspInfoItem implements Parcelable {
    public int a;
    public String b;

    public SmsRspInfoItem() {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
    }

    @Override public String toString() {
        return "SmsRspInfoItem{" + "a=" + a + ", " + "b=" + b + "}";
    }
}
