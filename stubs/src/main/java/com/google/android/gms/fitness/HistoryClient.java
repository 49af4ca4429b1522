// Stand-in for Google Fit's HistoryClient (play-services-fitness is not served; Google Fit is a cloud service that is
// not reachable here): every write fails with an ApiException, so the app's completion listeners see a failed task.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {
    HistoryClient() {
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Fit is not available")));
    }

    public Task<Void> insertData(DataSet dataSet) {
        return unavailable();
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        return unavailable();
    }
}
