package com.dradanor.orunningplus.function.details.heartDetails.more

/**
 * Both values are kept as text, and pairs with equal fields compare equal.
 */
data class HeartData(val bpm: String, val time: String)
