// Stand-in for HMS Push's HmsInstanceId (HMS Core is not served): without HMS Core there is no anonymous application
// id, so asking for it fails.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public Task<AAIDResult> getAAID() {
        return Tasks.fromException(ApiException.hmsUnavailable());
    }
}
