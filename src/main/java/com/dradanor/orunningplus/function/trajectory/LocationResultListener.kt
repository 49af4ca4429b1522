package com.dradanor.orunningplus.function.trajectory

import android.content.IntentSender
import android.location.Location
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * The distance measuring screen's location tasks: the last known location is kept on the screen
 * (the map centres on it when ready), and a failed settings check that the user can resolve
 * brings up the system's location settings prompt (request code 1); other failures are logged.
 */
class LocationResultListener(private val activity: AutomaticPlanningMeasurementActivity) :
    OnCompleteListener<Location>, OnFailureListener {

    override fun onComplete(task: Task<Location>) {
        if (task.isSuccessful) {
            GeoLogUtils.log("task.result   ${task.result}")
            activity.lastLocation = task.result
        }
    }

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                e.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                GeoLogUtils.logError("sendEx  $sendEx")
            }
        } else {
            GeoLogUtils.logError("Location settings check failed: $e")
        }
    }
}
