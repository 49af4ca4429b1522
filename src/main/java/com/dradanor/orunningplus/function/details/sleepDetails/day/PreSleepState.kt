/*
 * Holds an hour, a minute count and a naps-time string.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day

data class PreSleepState(
    val hour: Int,
    val min: Int,
    val napsTime: String
)
