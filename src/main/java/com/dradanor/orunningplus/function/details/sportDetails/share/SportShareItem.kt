package com.dradanor.orunningplus.function.details.sportDetails.share

/** One value of a sport shown on the share picture: its name, value and unit (e.g. "Distance", "5.02", "km"). */
class SportShareItem(
    val name: String,
    val value: String,
    val unit: String
)
