/*
 * Immutable value that pairs a state name with integer progress and day values.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

data class PreSleepState(
    val name: String,
    val progress: Int,
    val day: Int,
)
