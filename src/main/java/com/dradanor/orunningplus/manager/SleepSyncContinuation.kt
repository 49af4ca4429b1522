/*
 * Writes a sleep session to Health Connect when the app holds sleep-session write permission, and
 * does nothing otherwise. The session bounds come from the caller's times when they are given.
 * Otherwise they come from the first and last sleep records, converted into the device's default
 * time zone.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.SleepSessionRecord
import com.dradanor.db.model.SleepModel
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

// 将睡眠数据同步到Health Connect
suspend fun sleepSyncContinuation(healthConnectManager: HealthConnectHelper, firstSleep: SleepModel, lastSleep: SleepModel, startLocalTime: ZonedDateTime?, endLocalTime: ZonedDateTime?) {

    val WRITE_PERMISSIONS =
        setOf(
            HealthPermission.getWritePermission(SleepSessionRecord::class)
        )

    // Without this permission the function returns silently, and the fallback times are not
    // computed.
    if (healthConnectManager.hasAllPermissions(WRITE_PERMISSIONS)) {
        val zoneId = ZoneId.systemDefault()
        // The record time is multiplied by 1000L to turn seconds into the milliseconds that Date
        // expects. The Long literal keeps the product in Long arithmetic.
        val startLocalTime1 = Date(firstSleep.time * 1000L).toInstant().atZone(zoneId)
        val endLocalTime1 = Date(lastSleep.time * 1000L).toInstant().atZone(zoneId)
        // Once permission is granted, a null time falls back to the first or last sleep record's
        // time.
        healthConnectManager.writeSleepData(startLocalTime ?: startLocalTime1, endLocalTime ?: endLocalTime1)
    }
}
