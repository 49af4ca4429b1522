/*
 * Checks whether the app holds Health Connect write permission for blood-pressure records and,
 * only if it does, asks the helper to write blood pressure from the start time. Without
 * permission, it only logs the check result.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import java.time.ZonedDateTime

// 将血压数据同步到Health Connect
suspend fun bloodPressureSyncContinuation(healthConnectManager: HealthConnectHelper, start: ZonedDateTime?, end: ZonedDateTime?) {

    // This is the single permission that hasAllPermissions must confirm before any write.
    val WRITE_PERMISSIONS =
        setOf(
            HealthPermission.getWritePermission(BloodPressureRecord::class)
        )

    val isSave = healthConnectManager.hasAllPermissions(WRITE_PERMISSIONS)
    BleLogHelper.logBoolean("isSave==", isSave)
    if(isSave){

        GeoLogUtils.logDebug("保存血压到Health Connect")
        // With permission granted, a null start or end throws NullPointerException here, so
        // callers must pass both times.
        val startTime = start!!
        end!!
        healthConnectManager.writeBloodPressure(startTime)
    }
}
