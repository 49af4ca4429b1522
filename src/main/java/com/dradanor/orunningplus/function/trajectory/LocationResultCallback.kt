/*
 * Handles the outcome of a location request for the detailed history point activity. onComplete
 * stores a successful result in activity.currentLocation and then always animates the camera.
 * onFailure offers a resolution dialog for location-settings problems that can be resolved, and
 * logs any other failure. run dismisses the activity's trajectoryRecorder if it is showing.
 */
package com.dradanor.orunningplus.function.trajectory

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils

class LocationResultCallback(private val activity: AutomaticPlanningDetailedHistoryPointActivity) :
    com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCompleteListener<Location>, ActivityCallback {

    override fun onComplete(task: com.google.android.gms.tasks.Task<Location>) {
        if (task.isSuccessful) {
            GeoLogUtils.logDebug("task.result   ${task.result}")
            activity.currentLocation = task.result
            activity.currentLocation?.run {
                GeoLogUtils.wgsToGcj(latitude, longitude)
            }
        }
        GeoLogUtils.logDebug("lastLatLonlastLatLon${activity.defaultLatLng}")
        // The camera targets defaultLatLng at zoomLevel whether or not the task succeeded, and a
        // null map skips the animation.
        activity.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, activity.zoomLevel))
    }

    override fun onFailure(e: Exception) {
        // Only resolvable exceptions are handled. Any other failure is logged.
        when (e) {
            is ResolvableApiException -> {
                GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
                try {
                    // The user's answer comes back to the activity's onActivityResult with request
                    // code 1.
                    e.startResolutionForResult(activity, 1)
                } catch (sendEx: IntentSender.SendIntentException) {
                    GeoLogUtils.logError("sendEx  $sendEx")
                }
            }
            else -> {
                GeoLogUtils.logError("Location settings check failed: $e")
            }
        }

    }

    override fun run() {
        // The recorder is dismissed only when it reports that it is showing.
        if (activity.trajectoryRecorder.isShowing()) {
            activity.trajectoryRecorder.dismiss()
        }
    }
}
