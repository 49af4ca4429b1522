// Stand-in for HMS Location Kit's LocationCallback (HMS Core is not served): told of each location update.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
