package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.device.TelephonyUtils

/**
 * Show các view tùy theo số lượng data: detailsContainer luôn visible,
 * playbackEntry khi `size > 50`.
 */
class SportDetailsShowViewsCoroutine(
    private val activity: SportDetailsActivity
) {
    fun run() {
        TelephonyUtils.getSharedInstance()
            .setMode(0)
        activity.mBind.detailsContainer.visibility = View.VISIBLE
        // The playback entry appears only with more than 50 data points and is never hidden here;
        // this throws if the list is null.
        if (activity.sportDataList!!.size > 50) {
            activity.mBind.playbackEntry.visibility = View.VISIBLE
        }
    }
}
