/*
 * Receives results for the manual route planning screen, and index picks the result type: a passed
 * location settings check, a planned route, a reverse geocode, or a failure. Every case except the
 * settings check dismisses syncHelper if it is showing, and calls tokenHolder?.p().
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.Looper
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.google.android.gms.location.LocationSettingsResponse

class TrajectoryRequestCallback(val activity: TrajectoryManualPlanningActivity, val index: Int) : Function1<Any?, Unit> {

    override fun invoke(positionOrLocation: Any?) {
        when (index) {
            0 -> {
                // The response is not read; reaching this case is what starts continuous updates,
                // which are delivered on the main looper to the activity's locationCallback.
                val location = positionOrLocation as LocationSettingsResponse
                GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
                // 连接成功后进行连续定位
                activity.fusedLocationClient.requestLocationUpdates(
                    activity.locationRequest, activity.locationCallback,
                    Looper.getMainLooper()
                )
            }
            1 -> {
                val data = positionOrLocation as Feature
                GeoLogUtils.logDebug("请求轨迹成功！！$data")
                // Exceptions while handing the route to the UI thread are printed and swallowed,
                // so the dialog below is still dismissed.
                try {
                    activity.selectedMode = 1
                    activity.runOnUiThread(DispatchRunnable(4, data, activity))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity.tokenHolder?.p()
                val syncHelper = activity.syncHelper
                if (syncHelper.isShowing()) {
                    syncHelper.dismiss()
                }

            }

            2 -> {
                val geoResult = positionOrLocation as ReverseGeocodeResponse?
                GeoLogUtils.logDebug("输出permissionsListonSuccess====$geoResult")
                val display_name = geoResult?.getDisplay_name()
                if (display_name != null) {
                    // lastTitle changes only when a name came back; a null result or name keeps
                    // the previous title.
                    activity.lastTitle = "$display_name"
                    GeoLogUtils.logDebug("etStartAddresssaddress==${display_name}")
                }
                val syncHelper = activity.syncHelper
                if (syncHelper.isShowing()) {
                    syncHelper.dismiss()
                }
                activity.tokenHolder?.p()

            }
            else -> {

                // Failure path: no activity state changes apart from closing the dialog and
                // calling tokenHolder?.p().
                GeoLogUtils.logDebug("搜索地址错误")
                if (activity.syncHelper.isShowing()) {
                    activity.syncHelper.dismiss()
                }
                activity.tokenHolder?.p()

            }
        }
    }
}
