package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.GpsModel
import app.device.TelephonyUtils

/**
 * Coroutine cho init first point: cập nhật điểm đầu tiên từ gpsList[0].
 */
class SportPlayBackFirstGpsCoroutine(private val gpsList: List<GpsModel>) {

    /**
     * Throws if gpsList is empty, so callers must pass at least one point.
     */
    fun run() {
        TelephonyUtils.getSharedInstance().updateFirstPoint(
            gpsList[0].lat,
            gpsList[0].lon
        )
    }
}
