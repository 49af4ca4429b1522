/*
 * Receives the result of a location Task and stores it on the search activity, keeping both the
 * raw fix and a GCJ-02 copy in defaultLatLng. Its run method closes the activity's loading dialog
 * if it is showing.
 */
package com.dradanor.orunningplus.function.trajectory

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class PlanningLocationListener constructor(val activity: AutomaticPlanningSearchFirstActivity) :
    ActivityCallback, OnCompleteListener<Location> {

    /**
     * The last known fix (null when there is none). A null result still clears lastLocation, but
     * defaultLatLng keeps its old value.
     */
    override fun onComplete(task: Task<Location>) {
        // A failed task leaves lastLocation and defaultLatLng as they were.
        if (task.isSuccessful) {
            GeoLogUtils.logDebug("task.result   ${task.result}")
            val location = task.result
            activity.lastLocation = location
            location?.let {
                // The fix is in WGS-84 and is converted to GCJ-02 before it is stored as
                // defaultLatLng, while lastLocation keeps the raw value.
                var wmGCJPoint = GeoLogUtils.wgsToGcj(it.latitude, location.longitude)
                activity.defaultLatLng = LatLng(wmGCJPoint.latitude, wmGCJPoint.longitude)
            }

        }
    }

    override fun run() {
        // Checking isShowing first means the dialog is only dismissed when it is actually on
        // screen.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss()
        }
    }
}
