package com.dradanor.orunningplus.utils

import android.graphics.Color

/** A theme colour string ("#RRGGBB") as a colour int; an empty or missing one gives white. */
fun String?.toColorInt(): Int = if (isNullOrEmpty()) Color.WHITE else Color.parseColor(this)
