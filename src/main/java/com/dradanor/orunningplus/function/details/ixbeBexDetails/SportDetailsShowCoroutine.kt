/*
 * Sets the shared TelephonyUtils route line to the speed00 colour and line mode 0, then shows the
 * route container; SportDataLoadCoroutine calls it on the main dispatcher because it touches
 * views.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.view.View
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import app.device.TelephonyUtils

class SportDetailsShowCoroutine(private val activity: SportLimitTriathlonDetailsActivity) {
    suspend fun run() {
        TelephonyUtils.getSharedInstance().setLineColor(activity.getColor(ColorRes.speed00))

        TelephonyUtils.getSharedInstance().setLineMode(0)

        (activity.getMBind() as ActivitySportDetailsBinding).routeContainer.visibility = View.VISIBLE
    }
}
