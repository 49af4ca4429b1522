// Stand-in for Google Fit's HistoryClient (play-services-fitness is not served; Google Fit is a cloud service that is
// not reachable here): the signed-in account's history is kept on this machine (stubs.GoogleFitStore); an insert adds
// the data set, an update replaces that data type's data sets within its interval.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.GoogleFitStore;

public class HistoryClient {
    private final List<DataSet> history;

    HistoryClient(GoogleSignInAccount account) {
        this.history = GoogleFitStore.history(account.getEmail());
    }

    public Task<Void> insertData(DataSet dataSet) {
        history.add(dataSet);
        return Tasks.forResult(null);
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        synchronized (history) {
            history.removeIf(stored -> stored.getDataType() == request.getDataSet().getDataType() && within(stored, start, end));
            history.add(request.getDataSet());
        }
        return Tasks.forResult(null);
    }

    private static boolean within(DataSet dataSet, long start, long end) {
        for (DataPoint point : dataSet.getDataPoints()) {
            if (point.getStartTime(TimeUnit.MILLISECONDS) < start || point.getEndTime(TimeUnit.MILLISECONDS) > end) return false;
        }
        return true;
    }
}
