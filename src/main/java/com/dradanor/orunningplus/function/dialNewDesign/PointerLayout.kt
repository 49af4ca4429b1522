package com.dradanor.orunningplus.function.dialNewDesign

/**
 * Where one pointer style's images go on a dial: the hour, minute and second hands and the centre
 * cap, each as x and y in dial pixels.
 */
data class PointerLayout(
    val hourX: Int,
    val hourY: Int,
    val minuteX: Int,
    val minuteY: Int,
    val secondX: Int,
    val secondY: Int,
    val centerX: Int,
    val centerY: Int
)
