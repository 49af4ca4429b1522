/*
 * One naps-list row that PreSleepDayAdapter binds: hours, minutes and a time label.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day

data class PreSleepState(
    val hour: Int,
    val min: Int,
    val napsTime: String
)
