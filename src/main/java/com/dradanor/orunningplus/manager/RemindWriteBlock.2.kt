package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.internal.i2_2

/**
 * 写入提醒记录：先删除同一设备同类型的旧记录，再保存新记录.
 */
class RemindWriteBlock(val sequence: Int, val kind: Int,
    val bleMac: String, val enabled: Boolean) : Function1<dw.b, Any?> {

    /**
     * Kind 0 writes a type 22 record. Every other kind writes a type 6 record. The scope must be
     * an i2_2, or the cast throws.
     */
    override fun invoke(scope: dw.b): Any? {
        return when (kind) {
            0 -> {
                // Old records are deleted before the insert, which keeps one record per bleMac and
                // type from this block. bleMac is bound as $0, not pasted into the query text.
                bleMac.let { bleMacAddress ->
                    (scope as i2_2).let { realm ->
                        realm.M(realm.Q(RemindModel::class, "bleMac == $0 AND type == $1", bleMacAddress, 22).b())
                    }

                    RemindModel().also {
                        it.bleMac = bleMacAddress
                        it.valid = true
                        it.type = 22
                        it.enabled = enabled
                        it.content = ""
                        it.sequence = sequence
                        it.repeat = 0
                    }.let {
                        // 将新记录保存到数据库.
                        tg.a_2.g(scope, it) as RemindModel
                    }
                }
            }

            else -> {
                bleMac.let { bleMacAddress ->
                    (scope as i2_2).let { realm ->
                        realm.M(realm.Q(RemindModel::class, "bleMac == $0 AND type == $1", bleMacAddress, 6).b())
                    }

                    RemindModel().also {
                        it.bleMac = bleMacAddress
                        it.valid = true
                        it.type = 6
                        it.enabled = enabled
                        // The window from 0:00 to 23:59 covers the whole day.
                        it.startHour = 0
                        it.startMinute = 0
                        it.endHour = 23
                        it.endMinute = 59
                        it.content = ""
                        it.sequence = sequence
                        it.repeat = 0
                    }.let {
                        // 将新记录保存到数据库.
                        tg.a_2.g(scope, it) as RemindModel
                    }
                }
            }
        }
    }
}
