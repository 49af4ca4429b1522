/*
 * An immutable row of the month's pre-sleep list, holding a label, a percentage and a day count.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.month

data class PreSleepState(val name: String, val progress: Int, val day: Int)
