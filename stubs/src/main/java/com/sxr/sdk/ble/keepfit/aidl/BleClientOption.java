// Stand-in for the SXR keep-fit band SDK (com.sxr.sdk.ble.keepfit, vendor, not served): the options the app hands the band service: user, device settings, alarms, weather
// Parcelled in the order the app's parcel creators (app/parcel2) read it back.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class BleClientOption implements Parcelable {
    public UserProfile a;
    public DeviceProfile b;
    public ArrayList c;
    public ArrayList d;

    public BleClientOption() {}
    public BleClientOption(UserProfile a, DeviceProfile b) {
        this.a = a;
        this.b = b;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeList(c);
        dest.writeList(d);
    }

    @Override public String toString() {
        return "BleClientOption{" + "a=" + a + ", " + "b=" + b + ", " + "c=" + c + ", " + "d=" + d + "}";
    }
}
