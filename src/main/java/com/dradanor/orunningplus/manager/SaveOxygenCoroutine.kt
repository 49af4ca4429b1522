/*
 * SaveOxygenCoroutine checks for Health Connect write permission on oxygen-saturation records.
 * Only when it is granted does it ask the helper to write oxygen saturation for the start time.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.OxygenSaturationRecord
import app.debug.BleLogHelper
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import java.time.ZonedDateTime

class SaveOxygenCoroutine(
    private val healthConnectManager: HealthConnectHelper,
    private val start: ZonedDateTime?,
    private val end: ZonedDateTime?
) {
    suspend fun execute() {
        val permissions = setOf(HealthPermission.getWritePermission(OxygenSaturationRecord::class))
        val tag = LogTags.TAG
        val isSave = healthConnectManager.hasAllPermissions(permissions)
        BleLogHelper.logBoolean("isSave==", isSave)
        if (isSave) {
            GeoLogUtils.logDebug("保存血氧到Health Connect")
            // Once permission is granted, both start and end must be non-null or a
            // NullPointerException is thrown; end is checked but never passed on.
            val startTime = start!!
            end!!
            healthConnectManager.writeOxygenSaturation(startTime)
        }
    }
}
