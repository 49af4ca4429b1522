/*
 * Replaces a device's reminder of one type in Realm, inside a write transaction passed in as a
 * Function1 over MutableRealm. The kind chosen at construction picks the record. A negative kind,
 * which is the primary constructor's default, writes a type 2 record built from hour, minute and
 * repeatDays. The kinds from the secondary constructor go through writeKind. Each path first
 * deletes every record with the same bleMac and type, and returns the managed object from
 * copyToRealm.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

/**
 * hour, minute and repeatDays are used only by the type 2 path. The secondary constructor fills
 * them with 0.
 */
class RemindWriteBlock(
    val hour: Int,
    val enabled: Boolean,
    val bleMac: String,
    val minute: Int,
    val repeatDays: Int,
    val sequence: Int = 0,
    val kind: Int = -1
) : Function1<MutableRealm, Any?> {

    /**
     * 写入提醒记录：先删除同一设备同类型的旧记录，再保存新记录.
     * Kind 0 writes a type 22 record, every other kind a type 6 record (see writeKind).
     */
    constructor(sequence: Int, kind: Int, bleMac: String, enabled: Boolean) :
        this(0, enabled, bleMac, 0, 0, sequence, kind)

    override fun invoke(write: MutableRealm): Any? {
        // A kind of -1 or -5 takes the type 2 path, while 0, 1 or 7 go to writeKind.
        if (kind >= 0) return writeKind(write)
        write.delete(write.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMac, 2).find())
        return write.copyToRealm(RemindModel().apply {
            active = true
            type = 2
            bleMac = this@RemindWriteBlock.bleMac
            hour = this@RemindWriteBlock.hour
            enabled = this@RemindWriteBlock.enabled
            minute = this@RemindWriteBlock.minute
            // repeatDays is stored as its decimal text, so 127 becomes "127".
            repeatDays = this@RemindWriteBlock.repeatDays.toString()
        })
    }

    /**
     * Kind 0 writes a type 22 record. Every other kind writes a type 6 record.
     */
    private fun writeKind(scope: MutableRealm): Any? {
        return when (kind) {
            0 -> {
                bleMac.let { bleMacAddress ->
                    scope.delete(scope.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMacAddress, 22).find())

                    RemindModel().also {
                        it.bleMac = bleMacAddress
                        it.valid = true
                        it.type = 22
                        it.enabled = enabled
                        it.content = ""
                        it.sequence = sequence
                        it.repeat = "0"
                    }.let {
                        // 将新记录保存到数据库.
                        scope.copyToRealm(it)
                    }
                }
            }

            else -> {
                bleMac.let { bleMacAddress ->
                    scope.delete(scope.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMacAddress, 6).find())

                    RemindModel().also {
                        it.bleMac = bleMacAddress
                        it.valid = true
                        it.type = 6
                        it.enabled = enabled
                        // This record always spans the whole day, from 0:00 to 23:59.
                        it.startHour = 0
                        it.startMinute = 0
                        it.endHour = 23
                        it.endMinute = 59
                        it.content = ""
                        it.sequence = sequence
                        it.repeat = "0"
                    }.let {
                        // 将新记录保存到数据库.
                        scope.copyToRealm(it)
                    }
                }
            }
        }
    }
}
