package com.dradanor.orunningplus.function.trajectory;

import android.location.Location;

import com.huawei.hms.maps.model.LatLng;
import com.dradanor.orunningplus.utils.ActivityCallback;
import com.dradanor.orunningplus.utils.CoordinatePair;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

/**
 * Handles a location task's completion and also serves as the callback that closes the loading
 * dialog.
 */
public final class LocationCompleteListener implements hd.b, ActivityCallback {
    public final AutomaticPlanningSearchFirstActivityHms activity;

    public LocationCompleteListener(AutomaticPlanningSearchFirstActivityHms automaticPlanningSearchFirstActivityHms) {
        this.activity = automaticPlanningSearchFirstActivityHms;
    }

    @Override // hd.b
    public void onComplete(hd.e task) {
        int state = AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT;
        // When task.i() is false, currentLocation and defaultLatLng keep their previous values.
        if (task.i()) {
            String tag = LogTags.TAG;
            AppLogger.logDebug("task.result   " + task.h());
            Location result = (Location) task.h();
            AutomaticPlanningSearchFirstActivityHms automaticPlanningSearchFirstActivityHms = this.activity;
            // A null result clears currentLocation but leaves defaultLatLng unchanged.
            automaticPlanningSearchFirstActivityHms.currentLocation = result;
            Location location = automaticPlanningSearchFirstActivityHms.currentLocation;
            if (location != null) {
                // The fix goes through wgsToGcj before it becomes the map's default LatLng.
                CoordinatePair wgsToGcj = AppLogger.wgsToGcj(location.getLatitude(), location.getLongitude());
                this.activity.defaultLatLng = new LatLng(wgsToGcj.latitude, wgsToGcj.longitude);
            }
        }
    }

    @Override
    public void run() {
        // Checking isShowing first makes a second run harmless once the dialog is already closed.
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
