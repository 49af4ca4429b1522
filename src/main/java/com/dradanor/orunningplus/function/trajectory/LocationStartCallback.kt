/*
 * Connects Huawei location task callbacks to the history-point activity passed in, and keeps no
 * state of its own. onComplete takes a last-location task result, stores it on the activity and
 * moves the map camera to the activity's start point. onSuccess of a location-settings check
 * starts continuous updates through the activity's fused client, while onFailure either opens the
 * settings resolution dialog or logs the error. run stops the activity's recorder only if it is
 * recording.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.IntentSender
import android.location.Location
import android.os.Looper
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task

class LocationStartCallback(private val activity: AutomaticPlanningDetailedHistoryPointActivityHms) :
        OnCompleteListener<Any?>,
    OnSuccessListener<Any>,
    OnFailureListener,
    ActivityCallback {
    override fun onComplete(task: Task<Any?>) {
        var TAG = AutomaticPlanningDetailedHistoryPointActivityHms.DEFAULT_INT
        if (task.isSuccessful) {
            GeoLogUtils.logDebug("task.result   ${task.getResult()}")
            // The cast assumes the result is a Location or null, and any other result type throws
            // here.
            val lastLocation = task.getResult() as Location?
            activity.lastLocation = lastLocation
            if (lastLocation != null) {
                GeoLogUtils.wgsToGcj(
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            }
        }

        GeoLogUtils.logDebug("lastLatLonlastLatLon" + activity.startLatLng)
        // This runs whether or not the task succeeded, and it centres on startLatLng rather than
        // the location just read; a null map skips it.
        activity.map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                activity.startLatLng, activity.defaultZoom
            )
        )


    }

    override fun run() {

        if (activity.recorder.isRecording()) {
            activity.recorder.stop()
        }
    }

    override fun onFailure(e: Exception?) {
        var TAG = AutomaticPlanningDetailedHistoryPointActivityHms.DEFAULT_INT
        // Only resolvable failures prompt the user. Other exceptions are logged.
        if (e is ResolvableApiException) {
            GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                // The activity receives the dialog outcome with request code 1.
                e.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                GeoLogUtils.logError("sendEx  $sendEx")
            }
        } else {
            GeoLogUtils.logError("Location settings check failed: $e")
        }
    }

    override fun onSuccess(t: Any?) {
        val response: LocationSettingsResponse? = t as LocationSettingsResponse?
        var TAG = AutomaticPlanningDetailedHistoryPointActivityHms.DEFAULT_INT
         GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
        // Passing the main looper means locationCallback is invoked on the UI thread.
        activity.fusedLocationClient
            .requestLocationUpdates(
                activity.locationRequest,
                activity.locationCallback,
                Looper.getMainLooper()
            )
    }


}
