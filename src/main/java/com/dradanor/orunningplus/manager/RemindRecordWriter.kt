/*
 * Realm write block that replaces a device's reminder. It deletes every RemindModel with this
 * bleMac and type 0, then inserts one active, non-repeating reminder built from the constructor
 * values. The new row is added through addErrorType.
 */
package com.dradanor.orunningplus.manager

import app.database.addErrorType
import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

class RemindRecordWriter(
    private val remindType: Int,
    private val remindValue: Int,
    private val startTime: Int,
    private val endTime: Int,
    private val bleMac: String,
    private val contentRef: Ref.ObjectRef<String>,
    private val enabled: Boolean
) : Function1<MutableRealm, RemindModel?> {
    override fun invoke(realm: MutableRealm): RemindModel {
        // The delete matches type 0, not remindType, so reminders of other types for this device
        // stay.
        realm.delete(realm.query(RemindModel::class, "bleMac == \$0 AND type == \$1", bleMac, 0).find())
        val newRemind = RemindModel()
        newRemind.bleMac = bleMac
        newRemind.active = true
        newRemind.mode = 0
        newRemind.enabled = enabled
        newRemind.remindType = remindType
        newRemind.repeat = "0"
        newRemind.remindValue = remindValue
        newRemind.interval = 0
        // The content is read when the block runs, so changes made to the ref before the write are
        // kept.
        newRemind.content = contentRef.element
        newRemind.startTime = startTime.toLong()
        newRemind.endTime = endTime.toLong()
        return realm.addErrorType(newRemind)
    }
}
