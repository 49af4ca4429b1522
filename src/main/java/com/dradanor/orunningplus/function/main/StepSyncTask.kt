/*
 * Reads today's step entries for the connected device and passes the entries with a positive step
 * count to Health Connect through the app's googleFitManager.
 */
package com.dradanor.orunningplus.function.main

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.getStepsOfDay
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.logDebug
import java.util.Date

/**
 * Writes today's steps to Health Connect only when the Health Connect switch is on and the step
 * write permission is held; otherwise it does nothing.
 */
suspend fun syncSteps() {
    //同步步数
    val healthConnectManager = OSportApplication.getApp().googleFitManager
    val permissions = setOf(
        HealthPermission.getWritePermission(StepsRecord::class)
    )
    // Only the steps write permission is checked here; other granted permissions do not count.
    val hasPermission = healthConnectManager.hasAllPermissions(permissions)
    logDebug("hasPermission -> $hasPermission")
    if (DateUtils.isHealthConnectEnabled() && hasPermission) {
        val date = Date()
        val deviceType = com.veepoo.protocol.OneLineHelpers.e()
        // The two device types named here read the day's steps with the second argument set to
        // true, and every other type uses false. Both branches then filter and write in the same
        // way.
        when (deviceType) {
            "DEVICE_OPLAYER", "DEVICE_FUNDO" -> {
                val steps = getStepsOfDay(date, true)
                if (steps.isNotEmpty()) {
                    // Zero-step entries are dropped. Because isNotEmpty is checked before
                    // filtering, a day whose entries are all zero still passes an empty list to
                    // writeStepData.
                    healthConnectManager.writeStepData(ArrayList(steps.filter { it.step > 0 }))
                }
            }
            else -> {
                val steps = getStepsOfDay(date, false)
                if (steps.isNotEmpty()) {
                    healthConnectManager.writeStepData(ArrayList(steps.filter { it.step > 0 }))
                }
            }
        }
    }
}
