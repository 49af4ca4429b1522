/*
 * Realm write block that builds a RemindModel from the constructor values and passes it, with the
 * realm, to SharedUtils.resolveErrorType. Both modes set the same fields. Mode 0 returns that
 * call's result cast to RemindModel, while other modes discard it and return Unit.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import kotlin.jvm.internal.Ref
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils

/**
 * Realm 写入：创建 RemindModel
 *
 * mode:
 *   0    = 返回写入后的 RemindModel
 *   else = 返回 Unit
 */
class RemindWriter(
    private val remindType: Int,
    private val hour: Int,
    private val minute: Int,
    private val mode: Int,
    private val remindContent: String,
    private val contentRef: Ref.ObjectRef<String>,
    private val enabled: Boolean
) : Function1<MutableRealm, Any?> {

    override fun invoke(realm: MutableRealm): Any? = when (mode) {
        0 -> {
            val remind = RemindModel()
            remind.content = remindContent
            remind.isDeleted = false
            remind.type = remindType
            remind.isEnabled = enabled
            remind.hour = hour
            remind.minute = minute
            // Start and end times are always zero; only hour and minute come from the caller.
            remind.startHour = 0
            remind.startMinute = 0
            // contentRef.element is read when the block runs, not at construction, so a value set
            // on the ref before the write is the one stored.
            remind.remark = contentRef.element
            remind.endHour = 0
            remind.endMinute = 0
            // A result that is not a RemindModel throws ClassCastException here.
            SharedUtils.resolveErrorType(realm, remind) as RemindModel
        }

        else -> {
            val remind = RemindModel()
            remind.content = remindContent
            remind.isDeleted = false
            remind.type = remindType
            remind.isEnabled = enabled
            remind.hour = hour
            remind.minute = minute
            remind.startHour = 0
            remind.startMinute = 0
            remind.remark = contentRef.element
            remind.endHour = 0
            remind.endMinute = 0
            SharedUtils.resolveErrorType(realm, remind)
            Unit
        }
    }
}
