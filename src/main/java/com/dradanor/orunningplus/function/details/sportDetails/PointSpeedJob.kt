/*
 * Colours by the speed kept from the previous call, then keeps pointSpeed for the next call.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.device.TelephonyUtils

fun SportDetailsActivity.pointSpeedJob(pointSpeed: Float) {
    TelephonyUtils.sharedInstance.setColor(TelephonyUtils.sharedInstance.colorForSpeed(lastSpeed))
    lastSpeed = pointSpeed
}
