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

/**
 * One object serves as the failure, completion and success listener for the activity's location
 * calls.
 */
class MeasurementLocationTaskListenerHms(private val activity: AutomaticPlanningMeasurementActivityHms) : OnFailureListener,
    OnCompleteListener<Any?>, OnSuccessListener<Any?>{

    override fun onFailure(exception: Exception) {
        with(activity){
            // Only resolvable failures get a dialog; any other exception is logged as an
            // error.
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                GeoLogUtils.e("Location settings are not satisfied, but this can be fixed ")
                try {
                    // Call startResolutionForResult to display a pop-up that asks the user to grant related permissions.
                    val apiException: ResolvableApiException = exception
                    // The user's answer comes back through the activity's onActivityResult with
                    // request code 1.
                    apiException.startResolutionForResult(this, 1)
                } catch (sendEx: IntentSender.SendIntentException) {
                    GeoLogUtils.e("sendEx  $sendEx")
                }
            } else {
                GeoLogUtils.e("Location settings check failed: $exception")
            }
        }

    }

    override fun onComplete(task: Task<Any?>) {
        with(activity){
            // On failure or a null result, initialLatLng keeps its previous value, and the camera still
            // moves to it.
            if (task.isSuccessful()) {
                GeoLogUtils.d("task.result   ${task.getResult()}")
                lastLocation = task.getResult() as Location?
                if (lastLocation != null) {
                    // Raw fix coordinates go through wgsToGcj before they are shown on the map.
                    GeoLogUtils.wgsToGcj(
                        lastLocation!!.latitude,
                        lastLocation!!.longitude
                    ).let {
                        initialLatLng = LatLng(it.latitude, it.longitude)
                    }
                }
            }

            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLatLng, defaultZoom))
        }
    }

    override fun onSuccess(result: Any?) {
        val locationSettingsResponse = result as LocationSettingsResponse
        with(activity){
            GeoLogUtils.d("服务连接成功 可以初始化客户端")
            // Updates are delivered on the main looper, so locationCallback runs on the UI thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,  //LocationRequest实例
                locationCallback,  //位置变化回调对象
                Looper.getMainLooper()
            ) //事件回调所在的线程
        }
    }
}
