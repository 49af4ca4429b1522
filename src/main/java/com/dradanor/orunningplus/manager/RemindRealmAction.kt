/*
 * Applies one reminder change inside a Realm write, selected by the integer type. Type 1 replaces
 * a reminder by deleting matching rows and inserting a fresh copy. Types 2, 3 and 4 upsert the
 * given model. Types 0 and 5, and every other value, delete one reminder matched by time and
 * repeat. invoke returns the managed object from copyToRealm for types 1 to 4, and Unit for the
 * delete branches, so callers must check what they got back.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

/**
 * model is only read here. Type 1 copies it field by field into a new object, while types 2 to 4
 * hand it to copyToRealm directly.
 */
class RemindRealmAction(
    val model: RemindModel,
    val type: Int
) : (io.realm.kotlin.MutableRealm) -> Any {

    override fun invoke(realm: io.realm.kotlin.MutableRealm): Any {
        val remindModel = model
        when (type) {
            1 -> {
                // 删除普通定时提醒
                val remindInfo =
                    realm.query(
                        RemindModel::class,
                        "bleMac == $0 AND type == $1 AND remind == $2 AND remindType == $3",
                        remindModel.bleMac,
                        remindModel.type,
                        remindModel.remind,
                        remindModel.remindType
                    )
                        .find()
                // The reminder's rows (this mac, type, remind and kind) are removed first, so after
                // the insert below this one is the only such row; other kinds and alarms stay.
                realm.delete(remindInfo)
                // 保存选中项
                val infoModel = RemindModel()
                // Only the fields set below are carried over. Any other RemindModel field keeps
                // its default value in the new row.
                infoModel.bleMac = remindModel.bleMac
                infoModel.content = remindModel.content
                infoModel.type = remindModel.type
                infoModel.enabled = remindModel.enabled
                infoModel.startHour = remindModel.startHour
                infoModel.startMinute = remindModel.startMinute
                infoModel.duration = remindModel.duration
                infoModel.endTime = remindModel.endTime
                infoModel.repeat = remindModel.repeat
                infoModel.interval = remindModel.interval
                infoModel.requestCode = remindModel.requestCode
                infoModel.remind = remindModel.remind
                infoModel.remindType = remindModel.remindType
                infoModel.endHour = remindModel.endHour
                infoModel.endMinute = remindModel.endMinute
                // Returns the managed row that was just inserted, not the caller's model.
                return realm.copyToRealm(infoModel)
            }

            // With UpdatePolicy.ALL, an object whose primary key already exists is overwritten in
            // full instead of failing. Types 2, 3 and 4 all follow this same path.
            2 -> {
                // 保存选中项
                return realm.copyToRealm(remindModel, io.realm.kotlin.UpdatePolicy.ALL)
            }

            3, 4 -> {
                // 保存
                return realm.copyToRealm(remindModel, io.realm.kotlin.UpdatePolicy.ALL)
            }

            // Matching uses bleMac, type, start hour, start minute and repeat, and ignores remind
            // and remindType. Two reminders that share those five values are treated as the same
            // one.
            5 -> {
                // 判断是否存在
                val result = realm
                    .query(
                        RemindModel::class,
                        "bleMac == $0 AND type == $1 AND startHour == $2 AND startMinute == $3 AND repeat == $4",
                        remindModel.bleMac,
                        remindModel.type,
                        remindModel.startHour,
                        remindModel.startMinute,
                        remindModel.repeat
                    )
                    .find()
                // Only the first match is deleted. For example, with two identical 7:30 rows for
                // the same repeat, one row remains afterwards.
                if (result.isNotEmpty()) {
                    // 删除
                    realm.delete(result.first())
                }
            }

            // This runs the same query and deletion as type 5. Nothing happens when there is no
            // match.
            0 -> {
                // 删除时那就直接删除
                val result = realm
                    .query(
                        RemindModel::class,
                        "bleMac == $0 AND type == $1 AND startHour == $2 AND startMinute == $3 AND repeat == $4",
                        remindModel.bleMac,
                        remindModel.type,
                        remindModel.startHour,
                        remindModel.startMinute,
                        remindModel.repeat
                    )
                    .find()
                result
                    .firstOrNull()
                    ?.let {
                        realm.delete(
                            it
                        )
                    }
            }

            else -> {
                // 删除时那就直接删除
                val remindModel1 =
                    realm
                        .query(
                            RemindModel::class,
                            "bleMac == $0 AND type == $1 AND startHour == $2 AND startMinute == $3 AND repeat == $4",
                            remindModel.bleMac,
                            remindModel.type,
                            remindModel.startHour,
                            remindModel.startMinute,
                            remindModel.repeat
                        )
                        .find()
                // This covers every other type value, for example 6 or -1, with the same
                // delete-first-match behaviour.
                if (remindModel1.isNotEmpty()) {
                    realm.delete(remindModel1.first())
                }
            }
        }
        // Returned by all delete branches, including when no row matched.
        return Unit
    }
}
