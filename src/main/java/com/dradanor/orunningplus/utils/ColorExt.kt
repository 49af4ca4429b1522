package com.dradanor.orunningplus.utils

/** A theme colour string ("#RRGGBB") as a colour int; an empty or missing one gives the fallback. */
fun String?.toColorInt(): Int = CommonUtils.parseColorOrDefault(this)
