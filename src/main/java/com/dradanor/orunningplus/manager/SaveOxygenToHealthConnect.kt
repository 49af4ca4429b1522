/*
 * Writes an oxygen saturation entry starting at `start` to Health Connect, but only after checking
 * and logging that the write permission for `OxygenSaturationRecord` is granted.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.OxygenSaturationRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import java.time.ZonedDateTime

class SaveOxygenToHealthConnect(
    private val healthConnectManager: HealthConnectHelper,
    private val start: ZonedDateTime?,
    private val end: ZonedDateTime?
) {
    suspend fun save() {
        //检查权限
        val permissions =
            setOf(HealthPermission.getWritePermission(OxygenSaturationRecord::class))
        val isSave = healthConnectManager.hasAllPermissions(permissions)
        BleLogHelper.logBoolean("isSave==", isSave)
        if (isSave) {
            GeoLogUtils.logDebug("保存血氧到Health Connect")
            // With permission, both `start` and `end` must be non-null or `!!` throws, yet only
            // `start` reaches the write.
            val startTime = start!!
            end!!
            healthConnectManager.writeOxygenSaturation(startTime)
        }
    }
}
