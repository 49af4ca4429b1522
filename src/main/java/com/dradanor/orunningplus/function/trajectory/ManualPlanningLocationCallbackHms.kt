package com.dradanor.orunningplus.function.trajectory

import android.content.IntentSender
import android.location.Location
import android.os.Looper
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task

// Location settings and last-location callbacks of the manual planning screen
class ManualPlanningLocationCallbackHms(
    private val activity:
    TrajectoryManualPlanningActivityHms,
) : OnSuccessListener<LocationSettingsResponse>, OnFailureListener, OnCompleteListener<Any?>, ActivityCallback {
    /**
     * The route request timed out: the loading dialog is taken down if it still shows.
     */
    override fun run() {
      activity.apply {
          if (utilHelper.isShowing()) {
              utilHelper.dismiss()
          }
      }
    }
    // Location settings are satisfied: start receiving location updates.
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
        activity.apply {
            GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
            // Updates are delivered on the main looper, so locationCallback runs on the UI thread.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback, Looper.getMainLooper())
        }
    }

    // Location settings are not satisfied: ask the user to resolve them if possible.
    override fun onFailure(exception: Exception) {
        activity.apply {
            // Failures that are not resolvable are logged, and no updates are requested.
            if (exception is ResolvableApiException) {
                GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
                try {
                    // startResolutionForResult brings up the GPS permission setting page.
                    // The resolution result returns to the activity with request code 1.
                    exception.startResolutionForResult(
                        this@ManualPlanningLocationCallbackHms.activity,
                        1
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    GeoLogUtils.logError("sendEx  $sendEx")
                }
            } else {
                GeoLogUtils.logError("Location settings check failed: $exception")
            }
        }

    }

    override fun onComplete(task: Task<Any?>) {
        activity.apply {
            if (task.isSuccessful()) {
                GeoLogUtils.logDebug("task.result   " + task.result)
                // If a successful task holds no location, initialLatLng keeps its previous value.
                lastLocation = task.result as Location?
                lastLocation?.let { loc ->
                    //华为地图
                    val point = GeoLogUtils.wgsToGcj(loc.getLatitude(), loc.getLongitude())
                    // The camera jumps to zoom 15 here. The animateCamera after the if then
                    // animates to defaultZoom even when the task failed, using whatever
                    // initialLatLng already holds.
                    initialLatLng = LatLng(point.latitude, point.longitude)
                    //更新相机
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            initialLatLng,
                            15f
                        )
                    )
                }
            }
            // 在任务完成后的地图相机更新逻辑
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    initialLatLng,
                    defaultZoom
                )
            )
        }

    }
}
