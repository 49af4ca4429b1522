package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.GpsModel
import app.device.TelephonyUtils

/**
 * Coroutine cho updatePoint khi phát lại: cập nhật điểm, tốc độ và giá trị từ activity.
 */
class SportPlayBackPointUpdateCoroutine(
    private val gps: GpsModel,
    private val pointSpeed: Float,
    private val activity: SportPlayBackActivity
) {
    /**
     * Moves the marker to this point, then shows pointSpeed formatted; each step fetches the
     * shared instance again.
     */
    fun run() {
        TelephonyUtils.getSharedInstance().updatePoint(gps.lat, gps.lon)
        TelephonyUtils.getSharedInstance().setSpeed(
            TelephonyUtils.getSharedInstance().formatSpeed(pointSpeed)
        )
        TelephonyUtils.getSharedInstance().setDistance(activity.delayMillis.toInt())
    }
}
