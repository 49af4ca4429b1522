/*
 * Resets the shared TelephonyUtils instance, sets its mode and fills the playback labels. After a
 * one-second suspension it shows the panel, dims the mask and clears playing. It then finishes the
 * activity if backPressed is set by that point.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.device.TelephonyUtils
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.databinding.ActivitySportPlayBackBinding
import kotlinx.coroutines.delay

suspend fun SportPlayBackActivity.startPlayBack() {
    TelephonyUtils.getSharedInstance().reset()

    TelephonyUtils.getSharedInstance().setMode(2)

    getMBind().tvDistance.text = distanceText
    getMBind().tvPace.text = paceText
    getMBind().tvTime.text = timeText
    delay(1000)
    getMBind().playBackPanel.visibility = View.VISIBLE

    getMBind().maskView.setBackgroundColor(getColor(ColorRes.mask_bg_color_alpha))

    playing = false

    if (backPressed) {
        finish()
    }
}
