package com.dradanor.orunningplus.function.trajectory

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.Wgs84
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.logError
import com.dradanor.orunningplus.utils.wgsToGcj

/**
 * Handles a location task. When task.isSuccessful holds, task.result is kept as lastLocation and converted
 * from WGS-84 into homeLatLng.
 */
class LocationTaskListener(private val activity: AutomaticPlanningActivity) : com.google.android.gms.tasks.OnFailureListener,
    com.google.android.gms.tasks.OnCompleteListener<Location> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<Location>) {
        if (task.isSuccessful) {
            logDebug("task.result   ${task.result}")
            activity.lastLocation = task.result
            /**
             * Convert the device location into map coordinates
             */
            if (activity.lastLocation != null) {
                val wgsToGcj: Wgs84 =
                    wgsToGcj(
                        activity.lastLocation!!.latitude,
                        activity.lastLocation!!.longitude
                    )
                activity.homeLatLng = LatLng(
                    wgsToGcj.latitude,
                    wgsToGcj.longitude
                )
            }
        }
        // This runs even when the task fails or yields null, so the earlier homeLatLng is used
        // with defaultZoom.
        activity.map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                activity.homeLatLng,
                activity.defaultZoom
            )
        )
    }

    /**
     * Only ResolvableApiException gets a response, which is handed the activity. Other exception
     * types end here after being logged.
     */
    override fun onFailure(exception: Exception) {
        when (exception) {
            is ResolvableApiException -> {
                // Location setting failed but can be fixed by displaying a prompt box
                logError("Location settings are not satisfied, but this can be fixed ")
                try {
                    exception.startResolutionForResult(
                        activity, 1
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    logError("sendEx  $sendEx")
                }
            }
            else -> {
                logError("Location settings check failed: $exception")
            }
        }
    }
}
