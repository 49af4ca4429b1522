/*
 * Serves two callbacks of the detailed history point activity through one Function1, picked by
 * kind. Kind 0 narrows a Realm query to the activity's planning bean, and any other kind starts
 * location updates once location settings succeed.
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.Looper
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.google.android.gms.location.LocationSettingsResponse
import io.realm.RealmQuery

/**
 * One handler for two callbacks, chosen by kind: 0 receives a RealmQuery of
 * GpsAutomaticPlanningBean, any other value receives a LocationSettingsResponse.
 */
class DetailedHistoryPointHandler(
    val activity: AutomaticPlanningDetailedHistoryPointActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val query = p1 as RealmQuery<GpsAutomaticPlanningBean>
                AutomaticPlanningDetailedHistoryPointActivity.DEFAULT_TYPE
                // planningBean must be non-null, or this !! throws before any filter is added. The
                // four equalTo calls chain as AND, so a record passes only if its type, date, name
                // and distance all equal the bean's.
                query.equalTo("type", activity.planningBean!!.type)
                query.equalTo("date", activity.planningBean?.date)
                query.equalTo("name", activity.planningBean!!.name)
                query.equalTo("distance", activity.planningBean!!.distance)
                Unit
            }
            else -> {
                p1 as LocationSettingsResponse
                AutomaticPlanningDetailedHistoryPointActivity.DEFAULT_TYPE
                LogTags.TAG
                GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
                // Fixes go to the activity's locationCallback on the main thread. So
                // fusedLocationClient, locationRequest and locationCallback must already be set
                // when settings succeed.
                activity.fusedLocationClient.requestLocationUpdates(
                    activity.locationRequest,
                    activity.locationCallback,
                    Looper.getMainLooper()
                )
                Unit
            }
        }
    }

}
