/*
 * Moves playback forward through activity.paceEntries by at most one entry per call. When the
 * elapsed playback time passes the next entry's x, it writes distance, elapsed time and that
 * entry's y (as pace or speed) to the views. The Ref arguments are shared with the caller, so
 * paceIndex and paceValue keep their values between calls.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.map.track.AppSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.util2.PackageUtils

/**
 * Đi qua paceEntries theo thời gian phát lại, cập nhật distance, time và pace/speed lên UI.
 */
class SportPlayBackProgressUpdater(
    private val paceIndex: kotlin.jvm.internal.Ref.IntRef,
    private val activity: SportPlayBackActivity,
    private val time: Float,
    private val index: Int,
    private val indexPostion: kotlin.jvm.internal.Ref.IntRef,
    private val totalDistance: kotlin.jvm.internal.Ref.FloatRef,
    private val paceValue: kotlin.jvm.internal.Ref.FloatRef
) {
    fun run() {
        if (paceIndex.element < activity.paceEntries!!.size) {
            // Elapsed time is time*(index+1). For example, time 0.5 and index 3 give 2.0, so the
            // views update only if the current entry's x is below 2.0.
            if (time * (index + 1) > activity.paceEntries!![paceIndex.element].x) {
                // 0.6213712f: đổi km sang mile
                activity.mBind.tvDistance.text =
                    if (AppSettings.getInt("CURR_UNIT", 0) == 0) {
                        // The distance shown is indexPostion plus totalDistance, with two
                        // decimals.
                        CommonUtils.formatDecimal(
                            indexPostion.element + totalDistance.element,
                            "0.00"
                        )
                    } else {
                        CommonUtils.formatDecimal(
                            (indexPostion.element + totalDistance.element) * 0.6213712f,
                            "0.00"
                        )
                    }
                activity.mBind.tvTime.text =
                    DateUtils.formatTime((time * (index + 1)).toInt())
                paceValue.element = activity.paceEntries!![paceIndex.element].y
                // Only one entry is used per call, so if the elapsed time has passed several x
                // values, the rest are reached on later calls.
                paceIndex.element++
                if (activity.showRealtimeSpeed) {
                    activity.mBind.tvPace.text =
                        if (AppSettings.getInt("CURR_UNIT", 0) == 0)
                            String.format(
                                "%.2f",
                                paceValue.element
                            )
                        else
                            String.format(
                                "%.2f",
                                paceValue.element * 0.6213712f
                            )
                } else {
                    // Pace is treated as seconds: an absolute value of 330 is shown as 5' and 30".
                    val p = Math.abs(paceValue.element)
                    PackageUtils.setJoinedText(
                        (p / 60).toInt(), "'",
                        (p % 60).toInt(), "\"",
                        activity.mBind.tvPace
                    )
                }
            }
        }
    }
}
