/*
 * Used as a Realm write block: invoke replaces a device's reminder of one type with a new one
 * built from the constructor values. requestCodeF chooses the branch: 0 handles type 6 and returns
 * the object from RealmCopyHelper.copyToRealm, while any other value handles type 0 and returns
 * the new object without copying it into the realm.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm
import realmhelper.RealmCopyHelper

/** 提醒写库: 先删除同设备同类型的旧提醒, 再构造新提醒 (模式 0 时写入数据库并返回写入结果) */
class RemindWriter2(
    val bleMac: String,
    val value2: Boolean,
    val startHourA: Int,
    val endHourB: Int,
    val startMinuteC: Int,
    val endMinuteD: Int,
    val intervalE: Int,
    val requestCodeF: Int
) : (MutableRealm) -> Any? {
    override fun invoke(realmWriteScope: MutableRealm): Any? {
        when (requestCodeF) {
            0 -> {
                // Deleting every match first keeps at most one type-6 reminder per bleMac once the
                // new one is copied in; an empty result deletes nothing.
                val idsAndTypes = arrayOf<Any>(bleMac, 6)
                val query = realmWriteScope.query(RemindModel::class, "bleMac == $0 AND type == $1", *idsAndTypes)
                val delResult = query.find()
                realmWriteScope.delete(delResult)
                val remindModel = RemindModel()
                remindModel.bleMac = bleMac
                remindModel.enabled = true
                remindModel.type = 6
                // switchOn stores value2 as 1 or 0; for example, value2 false gives 0.
                remindModel.switchOn = if (value2) 1 else 0
                remindModel.startHour = startHourA
                remindModel.endHour = endHourB
                remindModel.startMinute = startMinuteC
                remindModel.endMinute = endMinuteD
                remindModel.repeatDays = ""
                remindModel.interval = intervalE
                remindModel.target = 0
                return RealmCopyHelper.copyToRealm(realmWriteScope, remindModel)
            }
            else -> {
                // Here the delete query matches the bleMac returned by ComponentUtilsAliases.h(),
                // not the bleMac field that the new model gets below.
                val idsAndTypes = arrayOf<Any>(com.jieli.component.utils.ComponentUtilsAliases.h(), 0)
                val query = realmWriteScope.query(RemindModel::class, "bleMac == $0 AND type == $1", *idsAndTypes)
                val delResult = query.find()
                realmWriteScope.delete(delResult)
                val remindModel = RemindModel()
                remindModel.bleMac = bleMac
                remindModel.enabled = true
                remindModel.type = 0
                remindModel.switchOn = if (value2) 1 else 0
                remindModel.startHour = startHourA
                remindModel.endHour = endHourB
                remindModel.startMinute = startMinuteC
                remindModel.endMinute = endMinuteD
                remindModel.repeatDays = "1111111"
                remindModel.interval = intervalE
                remindModel.target = 100
                return remindModel
            }
        }
    }
}
