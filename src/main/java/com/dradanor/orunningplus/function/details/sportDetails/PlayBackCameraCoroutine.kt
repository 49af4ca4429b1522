/*
 * Sets the shared TelephonyUtils location to the first GPS point, then sets state 1; gpsList must
 * be non-null and non-empty.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.device.TelephonyUtils

suspend fun SportPlayBackActivity.playBackCameraCoroutine() {
    TelephonyUtils.getSharedInstance().setLocation(
        gpsList!![0].lat,
        gpsList!![0].lon
    )
    TelephonyUtils.getSharedInstance()
        .setState(1)
}
