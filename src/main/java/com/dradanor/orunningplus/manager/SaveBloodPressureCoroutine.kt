/*
 * Suspending helper that writes blood pressure to Health Connect, but only when write permission
 * for BloodPressureRecord is granted. The result of the permission check is logged.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import java.time.ZonedDateTime

suspend fun saveBloodPressure(
    helper: HealthConnectHelper,
    start: ZonedDateTime?,
    end: ZonedDateTime?
) {
    // 检查血压写权限
    val writePermission = HealthPermission.getWritePermission(BloodPressureRecord::class)
    val hasPermission = helper.hasAllPermissions(setOf(writePermission))
    BleLogHelper.logBoolean("isSave==", hasPermission)

    if (hasPermission) {
        GeoLogUtils.logDebug("保存血压到Health Connect")
        // When permission is granted, start and end must both be non-null or NullPointerException
        // is thrown; only start is passed to writeBloodPressure.
        val startTime = start!!
        end!!
        helper.writeBloodPressure(startTime)
    }
}
