/*
 * Receives a location Task for the search screen and, on success, stores the Location on the
 * activity. It then passes that location's latitude and longitude through AppLogger.wgsToGcj and
 * keeps the converted pair as a LatLng default position. As an ActivityCallback, its run method
 * closes the activity's loadingDialog if it is still open.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.location.Location;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.maps.model.LatLng;
import com.dradanor.orunningplus.utils.ActivityCallback;
import com.dradanor.orunningplus.utils.CoordinatePair;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

public final class LocationCompleteListener implements OnCompleteListener<Location>, ActivityCallback {
    public final AutomaticPlanningSearchFirstActivityHms activity;

    public LocationCompleteListener(AutomaticPlanningSearchFirstActivityHms automaticPlanningSearchFirstActivityHms) {
        this.activity = automaticPlanningSearchFirstActivityHms;
    }

    @Override
    public void onComplete(Task<Location> task) {
        int state = AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT;
        // When task.isSuccessful() is false, currentLocation and defaultLatLng keep their previous values.
        if (task.isSuccessful()) {
            String tag = LogTags.TAG;
            AppLogger.logDebug("task.result   " + task.getResult());
            Location result = (Location) task.getResult();
            AutomaticPlanningSearchFirstActivityHms automaticPlanningSearchFirstActivityHms = this.activity;
            automaticPlanningSearchFirstActivityHms.setCurrentLocation(result);
            // Reads the location back through the getter; if the successful task carried a null
            // Location, currentLocation becomes null while defaultLatLng keeps its old value.
            Location location = automaticPlanningSearchFirstActivityHms.getCurrentLocation();
            if (location != null) {
                CoordinatePair wgsToGcj = AppLogger.wgsToGcj(location.getLatitude(), location.getLongitude());
                // The LatLng is built from the converted pair, not the raw Location values.
                this.activity.setDefaultLatLng(new LatLng(wgsToGcj.latitude, wgsToGcj.longitude));
            }
        }
    }

    @Override
    public void run() {
        // Checking isShowing first makes a call to run with the dialog already closed do nothing.
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
