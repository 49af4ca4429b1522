/*
 * Receives the results of HMS location calls for AutomaticPlanningActivityHms. When the settings
 * check succeeds, location updates start; when it fails, the user is either asked to fix the
 * settings or the failure is logged; and a finished last-location task recenters the map. All
 * state is read from and written to the activity, so fusedLocationClient, locationRequest and
 * locationCallback must be ready before the settings check succeeds.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.IntentSender
import android.location.Location
import android.os.Looper
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task

class TrajectoryLocationHandler(val activity: AutomaticPlanningActivityHms) : OnCompleteListener<Location?>, OnSuccessListener<Any?>, OnFailureListener {


    override fun onFailure(e: java.lang.Exception) {
        // Only resolvable failures are handled; any other exception is logged.
        if (e is ResolvableApiException) {
            GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                // Let HMS Core ask the user to fix the location settings.
                e.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                GeoLogUtils.logError("sendEx  $sendEx")
            }
        } else {
            GeoLogUtils.logError("Location settings check failed: $e")
        }
    }

    override fun onComplete(task: Task<Location?>) {
        if (task.isSuccessful()) {
            GeoLogUtils.logDebug("task.result   ${task.getResult()}")
            val location = task.getResult()
            activity.lastLocation = location

            // A successful task can still yield a null location, in which case defaultLatLng keeps
            // its earlier value.
            location?.let {
                val hms =  GeoLogUtils.wgsToGcj(it.latitude, it.longitude )
                activity.defaultLatLng =com.huawei.hms.maps.model.LatLng(hms.latitude,hms.longitude)
            }

        }

        // The camera moves even when the task failed, using whatever defaultLatLng holds at that
        // point; a null huaweiMap skips the move.
        activity.huaweiMap?.let {
            val  latLng = CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, activity.zoomLevel)
            it.animateCamera(latLng)
        }

    }

    override fun onSuccess(result: Any?) {
        val rs = result as LocationSettingsResponse?
        // Location settings are satisfied: start the location updates.
        GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
        // Passing the main looper delivers locationCallback results on the main thread.
        activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback,
            Looper.getMainLooper())
    }

}
