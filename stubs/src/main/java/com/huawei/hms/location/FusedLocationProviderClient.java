// Stand-in for HMS Location Kit's FusedLocationProviderClient (HMS Core is not served): with no HMS Core every call
// fails with an ApiException, so the app's failure listeners run and no location arrives.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class FusedLocationProviderClient {
    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return Tasks.fromException(ApiException.hmsUnavailable());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.fromException(ApiException.hmsUnavailable());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.fromException(ApiException.hmsUnavailable());
    }
}
