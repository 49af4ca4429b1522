/*
 * Writes a blood oxygen record to Health Connect only when the write permission for
 * OxygenSaturationRecord is granted. Otherwise it logs the result of the check and returns.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.OxygenSaturationRecord
import app.debug.BleLogHelper
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.time.ZonedDateTime

suspend fun writeOxygenRange(healthConnectManager: HealthConnectHelper, start: ZonedDateTime?, end: ZonedDateTime?) {
    val writePermissions =
        setOf(
            HealthPermission.getWritePermission(OxygenSaturationRecord::class)
        )
    val isSave = healthConnectManager.hasAllPermissions(writePermissions)
    BleLogHelper.logBoolean("isSave==", isSave)
    if (isSave) {
        GeoLogUtils.d("保存血氧到Health Connect")
        // When permission is granted, start and end must both be non-null, or the !! assertions
        // throw. Only start is passed on to the write.
        val startTime = start!!
        end!!
        healthConnectManager.writeOxygenSaturation(startTime)
    }
}
