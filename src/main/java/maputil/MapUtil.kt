package maputil

import com.dradanor.orunningplus.utils.CommonUtils
import com.huawei.hms.maps.model.LatLng

/** Map helpers for the Huawei map screens. */
object MapUtil {

    /**
     * A route coordinate [longitude, latitude] as a map position: points inside China are
     * converted from WGS-84 to GCJ-02 like the Google screens do, points outside keep their
     * values. An entry with fewer than two values gives null.
     */
    @JvmStatic
    fun toLatLng(coordinates: List<Double>?): LatLng? {
        if (coordinates == null || coordinates.size < 2) return null
        val lat = coordinates[1]
        val lng = coordinates[0]
        if (CommonUtils.isOutOfChina(lat, lng)) return LatLng(lat, lng)
        val converted = CommonUtils.wgsToGcj(lat, lng)
        return LatLng(converted.latitude, converted.longitude)
    }
}
