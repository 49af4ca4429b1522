package com.dradanor.orunningplus.function.details.sportDetails

import app.device.TelephonyUtils

/**
 * Coroutine cập nhật speed đã format từ uadateSpeed Ref.
 *
 * @property uadateSpeed FloatRef chứa speed hiện tại.
 */
class SpeedUpdateCoroutine(
    private val uadateSpeed: kotlin.jvm.internal.Ref.FloatRef
) {
    /**
     * Reads the ref each time this runs, so it shows the current speed rather than the one held at
     * construction.
     */
    fun run() {
        TelephonyUtils.getSharedInstance().setSpeed(
            TelephonyUtils.getSharedInstance().formatSpeed(uadateSpeed.element)
        )
    }
}
