/*
 * Checks that the heart-rate write permission is held, then asks the helper to write heart rate
 * from the start time; without that permission it returns without doing anything. Once permission
 * is held, a null start or end time throws NullPointerException.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import java.time.ZonedDateTime

/**
 * 心率写入记录
 *
 * @param manager       Health Connect 管理类
 * @param samples       样本数据
 * @param zonedDateTime 开始时间
 * @param zonedDateTime2 结束时间
 */
suspend fun writeHeartRateSamples(
    manager: HealthConnectHelper,
    samples: List<HeartRateRecord.Sample>,
    zonedDateTime: ZonedDateTime?,
    zonedDateTime2: ZonedDateTime?,
) {
    val permissions = setOf(
        HealthPermission.getWritePermission(HeartRateRecord::class)
    )
    val hasPermissions = manager.hasAllPermissions(permissions)
    if (hasPermissions) {
        val start = zonedDateTime!!
        zonedDateTime2!!
        manager.writeHeartRate(start)
    }
}
