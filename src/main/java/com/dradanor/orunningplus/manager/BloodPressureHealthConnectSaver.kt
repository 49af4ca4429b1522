/*
 * Writes a blood pressure entry to Health Connect only when the app holds write permission for
 * BloodPressureRecord; without that permission it just logs the check result and returns.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.time.ZonedDateTime

internal suspend fun saveBloodPressureToHealthConnect(
    healthConnectManager: HealthConnectHelper,
    start: ZonedDateTime?,
    end: ZonedDateTime?
) {
    val isSave = healthConnectManager.hasAllPermissions(
        setOf(
            HealthPermission.getWritePermission(BloodPressureRecord::class)
        )
    )

    GeoLogUtils.logDebug("isSave==$isSave")
    if (isSave) {
        GeoLogUtils.logDebug("保存血压到Health Connect")
        // Once the permission check passes, a null start or end throws NullPointerException here,
        // before anything is written.
        val startTime = start!!
        end!!
        healthConnectManager.writeBloodPressure(startTime)
    }
}
