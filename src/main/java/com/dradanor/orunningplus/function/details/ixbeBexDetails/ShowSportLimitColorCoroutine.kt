/*
 * Applies the speed00 track color and track type 0, then reveals the track container;
 * loadSportLimitCoroutine calls it on Main.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.view.View
import app.device.TelephonyUtils
import app.map.track.AppSettings
import com.dradanor.orunningplus.R

suspend fun SportLimitDetailsActivity.showSportLimitColorCoroutine() {
    var map = AppSettings.instance
    TelephonyUtils.getSharedInstance().setTrackColor(this.getColor(R.color.speed00))
    TelephonyUtils.getSharedInstance().setTrackType(0)
    mBind.trackContainer.visibility = View.VISIBLE
}
