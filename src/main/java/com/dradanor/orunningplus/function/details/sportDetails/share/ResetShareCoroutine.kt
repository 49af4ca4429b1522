/*
 * Sets the shared TelephonyUtils state to 0; shareLoadCoroutine runs it on Main.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import app.device.TelephonyUtils

suspend fun resetShareCoroutine() {
        TelephonyUtils.getSharedInstance().setState(0)
}
