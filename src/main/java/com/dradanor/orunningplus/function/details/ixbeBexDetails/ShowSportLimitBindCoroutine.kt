/*
 * Styles the shared track with the speed00 color and type 0, then shows the track container; it
 * touches a view, so run it on Main.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.view.View
import app.device.TelephonyUtils
import app.map.track.AppSettings
import com.dradanor.orunningplus.R

suspend fun SportLimitDetailsActivity.showSportLimitBindCoroutine() {
    val map = AppSettings.instance
    TelephonyUtils.getSharedInstance().setTrackColor(this.getColor(R.color.speed00))
    TelephonyUtils.getSharedInstance().setTrackType(0)
    mBind.trackContainer.visibility = View.VISIBLE
}
