package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.HeartRateRecord
import app.debug.BleLogHelper
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.time.ZonedDateTime

// The Health Connect exports HealthDataSyncTask starts after a batch from the watch is stored. Each
// writes only when its write permission is granted, like writeOxygenRange.

/** Writes the blood pressure of the day of [start] (both bounds must be set once permitted). */
suspend fun saveBloodPressureAsync(healthConnectManager: HealthConnectHelper, start: ZonedDateTime?, end: ZonedDateTime?) {
    val isSave = healthConnectManager.hasAllPermissions(setOf(HealthPermission.getWritePermission(BloodPressureRecord::class)))
    BleLogHelper.logBoolean("isSave==", isSave)
    if (isSave) {
        GeoLogUtils.d("保存血压到Health Connect")
        val startTime = start!!
        end!!
        healthConnectManager.writeBloodPressure(startTime)
    }
}

/** Writes the blood oxygen of the day of [start]: the same job as [writeOxygenRange]. */
suspend fun saveOxygenAsync(healthConnectManager: HealthConnectHelper, start: ZonedDateTime?, end: ZonedDateTime?) =
    writeOxygenRange(healthConnectManager, start, end)

/** Writes the body temperatures of the day of [start]. */
suspend fun saveTemperatureAsync(healthConnectManager: HealthConnectHelper, start: ZonedDateTime?) {
    val isSave = healthConnectManager.hasAllPermissions(setOf(HealthPermission.getWritePermission(BodyTemperatureRecord::class)))
    BleLogHelper.logBoolean("isSave==", isSave)
    if (isSave) {
        GeoLogUtils.d("保存体温到Health Connect")
        healthConnectManager.writeBodyTemperature(start!!)
    }
}

/**
 * Writes the heart rate [samples] (HeartRateRecord.Sample items) as one record spanning [start] to
 * [end]. Nothing is written for an empty list.
 */
suspend fun saveAsync(healthConnectManager: HealthConnectHelper, samples: List<Any?>, start: ZonedDateTime?, end: ZonedDateTime?) {
    val isSave = healthConnectManager.hasAllPermissions(setOf(HealthPermission.getWritePermission(HeartRateRecord::class)))
    BleLogHelper.logBoolean("isSave==", isSave)
    val heartSamples = samples.filterIsInstance<HeartRateRecord.Sample>()
    if (isSave && heartSamples.isNotEmpty()) {
        GeoLogUtils.d("保存心率到Health Connect")
        val startTime = start!!
        val endTime = end!!
        healthConnectManager.client.insertRecords(
            listOf(
                HeartRateRecord(
                    startTime = startTime.toInstant(),
                    startZoneOffset = startTime.offset,
                    endTime = endTime.toInstant(),
                    endZoneOffset = endTime.offset,
                    samples = heartSamples
                )
            )
        )
    }
}
