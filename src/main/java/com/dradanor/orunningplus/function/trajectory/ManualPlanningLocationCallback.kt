package com.dradanor.orunningplus.function.trajectory

import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.google.android.gms.maps.CameraUpdateFactory
import tasks.InstallationTask
import tasks.TaskCompleteListener
import tasks.TaskFailureListener

class ManualPlanningLocationCallback(
    private val activity: TrajectoryManualPlanningActivity
) : TaskCompleteListener, ActivityCallback, TaskFailureListener, com.google.android.gms.tasks.OnSuccessListener<Location?> {

    /**
     * The camera is always animated, even when the task failed or returned no location.
     */
    override fun onComplete(task: InstallationTask) {
        if (task.isSuccessful) onSuccess(task.result as Location?)
        else moveToHome()
    }

    /** The last known fix (null when there is none). */
    override fun onSuccess(result: Location?) {
        GeoLogUtils.logDebug("task.result   $result")
        activity.lastLocation = result

        if (result != null) {
            // The fix is converted with wgsToGcj before use, so homeLatLng holds converted
            // coordinates.
            val wgsToGcj =
                GeoLogUtils.wgsToGcj(result.latitude, result.longitude)
            val homeLatLng = LatLng(wgsToGcj.latitude, wgsToGcj.longitude)
            activity.homeLatLng = homeLatLng

            // 更新地图中心到当前用户位置
            activity.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(homeLatLng, 15f)
            )
        }
        moveToHome()
    }

    private fun moveToHome() {
        // Uses whatever homeLatLng holds, which is the earlier value when no new fix arrived.
        // After a new fix, this follows the zoom-15 jump and moves to defaultZoom.
        activity.map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                activity.homeLatLng,
                activity.defaultZoom
            )
        )
    }

    override fun onFailure(exception: Exception) {
        // Only resolvable failures are handled. Any other exception is logged.
        if (exception is ResolvableApiException) {
            GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                exception.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                GeoLogUtils.logError("sendEx  $sendEx")
            }
        } else {
            GeoLogUtils.logError("Location settings check failed: $exception")
        }
    }

    override fun run() {
        // The request timed out: the loading dialog is taken down if it still shows.
        if (activity.syncHelper.isShowing()) {
            activity.syncHelper.dismiss()
        }
    }
}
