package com.dradanor.orunningplus.function.details.heartDetails.more

/**
 * Both values are kept as text, and pairs with equal fields compare equal.
 */
data class HeartData(val bpm: String, val time: String)

/**
 * One calendar day of readings under its formatted date, as the "show more" list collects them.
 */
data class HeartDataGroup(val date: String, val items: MutableList<HeartData>)
