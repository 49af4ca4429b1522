/*
 * Writes a body temperature record through HealthConnectHelper only when the Health Connect write
 * permission for BodyTemperatureRecord is granted; otherwise it only logs the result of the
 * permission check.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BodyTemperatureRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import java.time.ZonedDateTime

/**
* 有体温写入权限时, 保存体温到Health Connect.
*/
suspend fun HealthConnectHelper.saveBodyTemperature(start: ZonedDateTime?) {
    val isSave = hasAllPermissions(
        setOf(
            HealthPermission.getWritePermission(BodyTemperatureRecord::class)
        )
    )

    BleLogHelper.logBoolean("isSave==",isSave)

    if (isSave){
        GeoLogUtils.d("保存体温到Health Connect")
        // start must be non-null once permission is granted, because the non-null assertion throws
        // on null; without the permission a null start is never touched.
        writeBodyTemperature(start!!)
    }
}
