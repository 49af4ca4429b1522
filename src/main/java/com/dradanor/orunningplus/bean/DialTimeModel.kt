package com.dradanor.orunningplus.bean

import android.graphics.Point
import android.util.Size

/** The time block of a custom watch face: the digit box size, the colour and the top-left points of the hour and minute digits. */
data class DialTimeModel(
    val fontSize: Size,
    val fontColor: Int,
    val hPoint: Point,
    val mPoint: Point
)
