// Stand-in for HMS Location Kit's SettingsClient (HMS Core is not served): the settings check fails with an
// ApiException that can't be resolved, as on a device without HMS Core.
package com.huawei.hms.location;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class SettingsClient {
    SettingsClient(Context context) {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.fromException(ApiException.hmsUnavailable());
    }
}
