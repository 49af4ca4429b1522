package com.jieli.jl_bt_ota.impl

import com.dradanor.orunningplus.manager.HealthDataManager
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The minified name of the app's own task (not part of the JieLi SDK) that stores one day of the
 * step history the Manridy watch sent: its steps, distance in km and calories.
 */
class c_2(
    private val date: Date,
    private val steps: Int,
    private val distanceKm: Ref.FloatRef,
    private val calories: Int
) : Runnable {
    override fun run() {
        HealthDataManager.saveHistorySteps(date, steps, distanceKm.element, calories.toFloat())
    }
}
