/*
 * Starts map playback, sets map state 2 and fills the distance, pace and time texts from the
 * activity; after a one-second suspension it reveals the summary, tints the mask and clears
 * playing.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import com.dradanor.orunningplus.ColorRes
import kotlinx.coroutines.delay
import app.map.track.AppSettings

suspend fun PlayBackStartCoroutine(
    activity: SportPlayBackActivity
) {
    AppSettings.instance.startPlayback()
    AppSettings.instance.setMapState(2)
    activity.mBind.tvDistance.text = activity.distanceText
    activity.mBind.tvPace.text = activity.paceText
    activity.mBind.tvTime.text = activity.timeText
    delay(1000)
    activity.mBind.layoutSummary.visibility = View.VISIBLE
    activity.mBind.viewMask.setBackgroundColor(activity.getColor(ColorRes.mask_bg_color_alpha))
    activity.playing = false
    // If backPressed was set by this point, the activity finishes only now that playing is false.
    if (activity.backPressed) {
        activity.finish()
    }
}
