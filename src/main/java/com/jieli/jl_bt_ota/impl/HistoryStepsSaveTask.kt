package com.jieli.jl_bt_ota.impl

import com.dradanor.orunningplus.manager.HealthDataManager
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The app's own task (not part of the JieLi SDK; the minifier put it under this package) that stores
 * one day of the step history the Manridy watch sent: its steps, distance in km and calories.
 */
class HistoryStepsSaveTask(
    private val date: Date,
    private val steps: Int,
    private val distanceKm: Ref.FloatRef,
    private val calories: Int
) : Runnable {
    override fun run() {
        HealthDataManager.saveHistorySteps(date, steps, distanceKm.element, calories.toFloat())
    }
}
