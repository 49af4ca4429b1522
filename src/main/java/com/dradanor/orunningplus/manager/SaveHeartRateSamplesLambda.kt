/*
 * Writes heart-rate data to Health Connect only if the app holds write permission for
 * HeartRateRecord.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import java.time.ZonedDateTime

suspend fun saveHeartRateSamples(
    healthConnectManager: HealthConnectHelper,
    start: ZonedDateTime?,
    end: ZonedDateTime?,
    samples: List<HeartRateRecord.Sample>
) {
    val writePermissions = setOf(
        HealthPermission.getWritePermission(HeartRateRecord::class)
    )

    // Without permission the function returns quietly.
    val isAllowed = healthConnectManager.hasAllPermissions(writePermissions)
    if (isAllowed) {
        // With permission, a null start or end throws NullPointerException. Only start reaches
        // writeHeartRate.
        val startTime = start!!
        // end 只做非空校验
        end!!
        healthConnectManager.writeHeartRate(startTime)
    }

}
