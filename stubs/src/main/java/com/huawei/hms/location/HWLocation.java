// Stand-in for the Huawei location kit's location value that app.dispatch.CallbackRunnable (kind 17) passes on; the location kit is not served.
package com.huawei.hms.location;

/** A location fix: latitude and longitude in degrees. */
public class HWLocation {
    private final double latitude;
    private final double longitude;

    public HWLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
