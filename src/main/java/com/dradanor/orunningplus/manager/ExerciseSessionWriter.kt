/*
 * Writes one exercise session for `sport` to Health Connect through the helper, but only when the
 * write permission for `ExerciseSessionRecord` is already granted. Without that permission the
 * call returns without writing anything.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

class ExerciseSessionWriter(
    val healthConnectManager: HealthConnectHelper,
    val firstSleep: Date,
    val calendar: Calendar,
    val startLocalTime: ZonedDateTime?,
    val endLocalTime: ZonedDateTime?,
    val sport: SportModel
) {
    suspend fun write() {
        val permissions =
            setOf(HealthPermission.getWritePermission(ExerciseSessionRecord::class))

        val isAll = healthConnectManager.hasAllPermissions(permissions)
        if (isAll) {
            val zm = ZoneId.systemDefault()
            firstSleep.toInstant().atZone(zm)
            calendar.toInstant().atZone(zm)

            // Once permission is granted, `startLocalTime` and `endLocalTime` must both be
            // non-null, or `!!` throws `NullPointerException`.
            healthConnectManager.writeExerciseSession(
                startLocalTime!!,
                endLocalTime!!, sport
            )
        }
    }
}
