package com.dradanor.orunningplus.bean

/**
 * The live values of a running sport the watch reports (posted as "sportDateALLType"): steps,
 * calories, distance and heart rate. The watch managers pass them as they decode them, so they are
 * taken as numbers.
 */
class SportDataAllInfo(step: Number, calories: Number, distance: Number, hr: Number) {
    val step: Int = step.toInt()
    val calories: Float = calories.toFloat()
    val distance: Float = distance.toFloat()
    val hr: Int = hr.toInt()

    override fun toString(): String = "SportDataAllInfo(step=$step, calories=$calories, distance=$distance, hr=$hr)"
}
