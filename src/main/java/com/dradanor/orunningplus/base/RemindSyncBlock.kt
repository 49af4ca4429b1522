/*
 * kind selects the model: 0 casts every item to RemindModel and any other value casts to
 * RemindTextModel, which also copies content, so a list holding the other type fails with a class
 * cast. The block receives a MutableRealm, so it runs inside a write transaction, and its edits to
 * matched objects are saved when that transaction commits.
 */
package com.dradanor.orunningplus.base

import io.realm.kotlin.MutableRealm
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import storage.RealmWriteHelper

/**
 * 按 bleMac、type、开始时间、repeat、remind 查找已有提醒：存在则更新，否则插入新记录
 */
class RemindSyncBlock(val reminders: List<*>, val kind: Int) :
    (MutableRealm) -> Unit {
    override fun invoke(scope: MutableRealm) {
        when (kind) {
            0 -> {
                // Items are handled in list order within one transaction, so an item inserted
                // earlier can be matched and updated by a later duplicate in the same list.
                for (item in reminders) {
                    val model = item as RemindModel
                    // The order of args maps to the $0..$5 placeholders in the query, so the two
                    // must change together.
                    val args = arrayOf<Any?>(
                        model.bleMac,
                        model.type,
                        model.startHour,
                        model.startMinute,
                        model.repeat,
                        model.remind
                    )
                    // Only the six key fields are matched; end time, repeatDays, duration and
                    // status may differ, so a match has those overwritten rather than a second
                    // record added.
                    val matches = ComponentUtilsAliases.p(
                        scope,
                        RemindModel::class,
                        "bleMac == $0 AND type == $1 AND startHour == $2 AND startMinute == $3 AND repeat == $4 AND remind == $5",
                        *args
                    )
                    if (matches.isEmpty()) {
                        // A new object is built instead of inserting the incoming one, so the
                        // input items are only read.
                        val newModel = RemindModel()
                        newModel.bleMac = model.bleMac
                        newModel.remind = model.remind
                        newModel.type = model.type
                        newModel.endHour = model.endHour
                        newModel.startHour = model.startHour
                        newModel.startMinute = model.startMinute
                        newModel.endMinute = model.endMinute
                        newModel.repeatDays = model.repeatDays
                        newModel.repeat = model.repeat
                        newModel.duration = model.duration
                        newModel.status = model.status
                        // The transaction scope is passed in, so the insert happens within the
                        // same write.
                        RealmWriteHelper.insert(scope, newModel)
                    } else {
                        // With several stored duplicates only the first is updated and the others
                        // stay as they are; key fields are reassigned the same values they were
                        // matched on.
                        val existing = matches.first() as RemindModel
                        existing.bleMac = model.bleMac
                        existing.remind = model.remind
                        existing.type = model.type
                        existing.endHour = model.endHour
                        existing.startHour = model.startHour
                        existing.startMinute = model.startMinute
                        existing.endMinute = model.endMinute
                        existing.repeatDays = model.repeatDays
                        existing.repeat = model.repeat
                        existing.duration = model.duration
                        existing.status = model.status
                    }
                }
            }

            else -> {
                for (item in reminders) {
                    // Same flow as above, with content added to the copied fields; content is not
                    // part of the match, so a reminder whose text changed updates the stored one.
                    val model = item as RemindTextModel
                    val args = arrayOf<Any?>(
                        model.bleMac,
                        model.type,
                        model.startHour,
                        model.startMinute,
                        model.repeat,
                        model.remind
                    )
                    val matches = ComponentUtilsAliases.p(
                        scope,
                        RemindTextModel::class,
                        "bleMac == $0 AND type == $1 AND startHour == $2 AND startMinute == $3 AND repeat == $4 AND remind == $5",
                        *args
                    )
                    if (matches.isEmpty()) {
                        val newModel = RemindTextModel()
                        newModel.bleMac = model.bleMac
                        newModel.remind = model.remind
                        newModel.type = model.type
                        newModel.duration = model.duration
                        newModel.startHour = model.startHour
                        newModel.startMinute = model.startMinute
                        newModel.endMinute = model.endMinute
                        newModel.repeatDays = model.repeatDays
                        newModel.repeat = model.repeat
                        newModel.endHour = model.endHour
                        newModel.status = model.status
                        newModel.content = model.content
                        RealmWriteHelper.insert(scope, newModel)
                    } else {
                        val existing = matches.first() as RemindTextModel
                        existing.bleMac = model.bleMac
                        existing.remind = model.remind
                        existing.type = model.type
                        existing.duration = model.duration
                        existing.startHour = model.startHour
                        existing.startMinute = model.startMinute
                        existing.endMinute = model.endMinute
                        existing.repeatDays = model.repeatDays
                        existing.repeat = model.repeat
                        existing.endHour = model.endHour
                        existing.status = model.status
                        existing.content = model.content
                    }
                }
            }
        }
    }
}
