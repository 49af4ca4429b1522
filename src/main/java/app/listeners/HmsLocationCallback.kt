/*
 * Acts as the completion callback for a last-location task and as the success and failure
 * callbacks for a location settings check, writing the results back into GpsSportActivityHms
 * fields. On completion it stores the raw location, passes its coordinates through
 * AppLogger.wgsToGcj, and moves the map camera to the resulting point. A successful settings check
 * starts continuous updates through the activity's client, request and callback. A failure either
 * starts the system resolution or is only logged.
 */
package app.listeners

import android.content.IntentSender
import android.location.Location
import android.os.Looper
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.utils.AppLogger
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task

/** Handles the last-location task and the location settings check for GpsSportActivityHms. */
class HmsLocationCallback(
    private val activity: GpsSportActivityHms
) : OnCompleteListener<Any?>, OnSuccessListener<Any?>, OnFailureListener {
    override fun onComplete(task: Task<Any?>) {
        // If the task fails or returns null, myLatLng keeps its earlier value, and the camera
        // still moves to that value.
        if (task.isSuccessful) {
            AppLogger.logDebug("task.result   " + task.result)
            // The cast is to a nullable Location, so a null result passes through and clears
            // activity.lastLocation.
            var lastLocation: Location? = task.result as Location?
            activity.lastLocation = lastLocation

            lastLocation?.let {
                val converted = AppLogger.wgsToGcj(
                    it.latitude,
                    it.longitude
                )
                val myLatLng = LatLng(converted.latitude, converted.longitude)
                activity.myLatLng = myLatLng
            }
        }
        // This runs whether or not the task succeeded, and nothing happens while map is null.
        activity.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.myLatLng, activity.mapZoom))
    }

    /**
     * Only resolvable failures are handled, by starting the system resolution with request code 1,
     * which the activity's result handling has to match. Other failures are logged.
     */
    override fun onFailure(e: java.lang.Exception?) {
        if (e is ResolvableApiException) {
            AppLogger.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                e.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                AppLogger.logError("sendEx  $sendEx")
            }
        } else {
            AppLogger.logError("Location settings check failed: $e")
        }
    }

    override fun onSuccess(s: Any?) {
        // The cast throws ClassCastException if the result is not a LocationSettingsResponse.
        var locationSettingsResponse = s as LocationSettingsResponse
        AppLogger.logDebug("服务连接成功 可以初始化客户端")
        // Updates arrive on the main thread's looper, and no request is made while
        // fusedLocationClient is null.
        activity.fusedLocationClient?.requestLocationUpdates(
            activity.locationRequest,
            activity.locationCallback,
            Looper.getMainLooper()
        )
    }
}
