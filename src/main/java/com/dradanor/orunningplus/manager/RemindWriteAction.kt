/*
 * Builds one reminder row from a time window and the device's config bytes, then stores it in the
 * open write transaction. The caller runs it as the block of a Realm write, and the result is the
 * managed object that copyToRealm returns.
 */
package com.dradanor.orunningplus.manager

import config.ConfigBytes
import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

/**
 * Runs inside a database write. Mode 0 adds a type-3 reminder; any other mode replaces this
 * device's type-2 reminder. Both are reminder rows (remind 1), not alarms (remind 0).
 */
class RemindWriteAction(private val bleMac: String, private val bandDevice: ConfigBytes, private val startHour: Int, private val startMinute: Int, private val endHour: Int, private val endMinute: Int, private val mode: Int) : (io.realm.kotlin.MutableRealm) -> Any {
    override fun invoke(realm: io.realm.kotlin.MutableRealm): Any {
        return when (mode) {
            0 -> {
                val remindNot = RemindModel()
                remindNot.bleMac = bleMac
                remindNot.valid = true
                remindNot.remind = 1
                remindNot.type = 3
                remindNot.remindType = 3
                val bandDeviceInfo = bandDevice
                // The reminder is enabled when the first payload value is above zero. A null
                // payload counts as zero, so the reminder is stored disabled.
                remindNot.enabled = (bandDeviceInfo.payload?.get(0) ?: 0).toInt() > 0
                remindNot.content = ""
                remindNot.startHour = startHour
                remindNot.endHour = endHour
                remindNot.startMinute = startMinute
                remindNot.endMinute = endMinute
                remindNot.threshold = 0
                remindNot.status = 0
                // The row is added next to any existing type-3 rows of this device. Nothing is
                // deleted in this branch, so repeated calls leave several rows.
                realm.copyToRealm(remindNot)
            }

            else -> {
                // Remove the existing type-2 reminders of this device before writing the new one
                val deleteForever = realm.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMac, 2).find()
                realm.delete(deleteForever)
                val lo = RemindModel()
                lo.bleMac = bleMac
                lo.valid = true
                lo.remind = 1
                lo.type = 2
                lo.remindType = 2
                val bandDeviceInfo = bandDevice
                lo.enabled = (bandDeviceInfo.payload?.get(0) ?: 0).toInt() > 0
                lo.startHour = startHour
                lo.endHour = endHour
                lo.startMinute = startMinute
                lo.endMinute = endMinute
                lo.content = ""
                // The interval stays 0 when the payload is null, because the clamp below only runs
                // inside let.
                var scaleBad = 0
                bandDeviceInfo.payload?.let {
                    // Payload values 1 and 2 form a big-endian 16-bit interval, clamped to
                    // 30..180. For example, bytes 0x00,0x14 give 20 and store 30; bytes 0x01,0x2C
                    // give 300 and store 180; bytes 0x00,0x3C give 60 unchanged.
                    val max = (it[1].toInt() and 0xff) shl 8 or (it[2].toInt() and 0xff)
                    scaleBad = when {
                        max < 30 -> 30
                        max > 180 -> 180
                        else -> max
                    }
                }
                lo.interval = scaleBad
                lo.status = 0
                realm.copyToRealm(lo)
            }
        }
    }
}
