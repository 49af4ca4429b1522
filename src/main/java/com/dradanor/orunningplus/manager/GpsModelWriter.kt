/*
 * Realm write block that stores one GPS point tagged with `sportId` and returns the managed copy.
 * When `finalNowDate` is null it stores nothing and returns null.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.GpsModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import io.realm.kotlin.MutableRealm
import realmutil.RealmCopy
import java.util.Date

class GpsModelWriter(
    val sportId: Int,
    val gcjLat: Double?,
    val gcjLng: Double?,
    val h: Int?,
    val d: Int?,
    val p: Int?,
    val sp: Int?,
    val finalNowDate: Date?
) : (MutableRealm) -> GpsModel? {
    override fun invoke(scope: MutableRealm): GpsModel? {
        return if (finalNowDate != null) {
            val time = finalNowDate.time
            RealmCopy.copyToRealm(scope, GpsModel().apply {
                gpsIndex = sportId
                // Milliseconds are cut to whole seconds by integer division, e.g. 90500 becomes
                // 90.
                this.time = time / 1000
                // Once a date is given, both coordinates must be non-null. The wgsToGcj result's
                // latitude is stored as lat and its longitude as lon.
                val latitude = gcjLat!!
                val longitude = gcjLng!!
                lon = GeoLogUtils.wgsToGcj(latitude, longitude).longitude
                lat = GeoLogUtils.wgsToGcj(latitude, longitude).latitude
                // A null `h`, `d` or `p` is stored as 0 rather than skipping the point.
                height = h ?: 0

                distance = d ?: 0
                pace = p ?: 0

                // `sp` also falls back to 0 when null.
                timeDifference = sp ?: 0
            })
        } else null
    }
}
