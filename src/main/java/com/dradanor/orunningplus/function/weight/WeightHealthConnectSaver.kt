/*
 * Writes the weight from `WeightAddActivity` to Health Connect. `save` must run in a coroutine; it
 * checks the WeightRecord write permission first. When granted, it stores `weightValue` as a
 * double, timestamped with the current zoned time. Without the permission it only logs an error.
 */
package com.dradanor.orunningplus.function.weight

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.WeightRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import java.time.ZonedDateTime

class WeightHealthConnectSaver(
    private val healthConnectManager: HealthConnectHelper,
    private val weightActivity: WeightAddActivity
) {
    suspend fun save() {
        val weightPerms = setOf(HealthPermission.getWritePermission(WeightRecord::class))
        if (healthConnectManager.hasAllPermissions(weightPerms)) {
            // The weight is read when `save` runs, not when the saver is constructed.
            val weight = weightActivity.weightValue
            val date = ZonedDateTime.now()
            healthConnectManager.writeWeight(date, weight.toDouble())
        } else {
            val tag = LogTags.TAG
            GeoLogUtils.logError("Health Connect 缺少写入体重权限")
        }
    }

}
