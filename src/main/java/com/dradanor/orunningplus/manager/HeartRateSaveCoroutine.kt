/*
 * Writes heart-rate data to Health Connect, but only after checking that the app holds write
 * permission for HeartRateRecord. Call save() from a coroutine, since both the check and the write
 * suspend.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.tag
import java.time.ZonedDateTime

class HeartRateSaveCoroutine(private val healthConnectManager: HealthConnectHelper, val start: ZonedDateTime, val end: ZonedDateTime, private val samples: List<HeartRateRecord.Sample>) {
    suspend fun save() {
        healthConnectManager.let { manager ->
            manager.run {
                // The check asks for exactly one permission: writing HeartRateRecord.
                val granted =
                    hasAllPermissions(
                        setOf(
                            HealthPermission.getWritePermission(
                                HeartRateRecord::class
                            )
                        )
                    )
                // When permission is missing, save() returns without writing or logging anything.
                if (granted) {
                    tag.logDebug("保存心率到Health Connect")
                    writeHeartRate(start)
                }
            }
        }
    }

}
