/*
 * Realm write block that replaces a reminder record, with the mode set by which secondary
 * constructor was called. Mode 0 deletes the type 2 reminders for the given bleMac, then copies a
 * new type 2 record with status 0 into the realm and returns that result. Mode 1 deletes the type
 * 1 reminders for the device that ComponentUtilsAliases.h() returns. It then returns a new type 1
 * record with status 100 that this method does not copy into the realm.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import app.support4.SharedUtils
import com.jieli.component.utils.ComponentUtilsAliases
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import kotlin.jvm.internal.Ref

/**
 * valueRef is read only when invoke runs, so a change to its element before the write runs ends up
 * in remark.
 */
class RemindWriter3(
    val mode: Int,
    private val valueRef: Ref.ObjectRef<String>,
    private val interval: Int,
    private val bleMac: String,
    private val enabled: Boolean,
    private val hour: Int,
    private val minute: Int,
    private val repeatDays: Int,
    private val advanceMinutes: Int
) : Function1<MutableRealm, Any?> {

    /**
     * Gives mode 0. It differs from the other secondary constructor only in parameter order, so
     * the argument order picks the branch.
     */
    constructor(
        bleMac: String,
        hour: Int,
        minute: Int,
        repeatDays: Int,
        advanceMinutes: Int,
        interval: Int,
        valueRef: Ref.ObjectRef<String>,
        enabled: Boolean
    ) : this(0, valueRef, interval, bleMac, enabled, hour, minute, repeatDays, advanceMinutes)

    /**
     * Gives mode 1, for the type 1 reminder branch.
     */
    constructor(
        bleMac: String,
        enabled: Boolean,
        hour: Int,
        minute: Int,
        repeatDays: Int,
        advanceMinutes: Int,
        valueRef: Ref.ObjectRef<String>,
        interval: Int
    ) : this(1, valueRef, interval, bleMac, enabled, hour, minute, repeatDays, advanceMinutes)

    override fun invoke(realm: MutableRealm): Any? {
        when (mode) {
            0 -> {
                // The delete runs before the insert, so each bleMac has at most the one type 2
                // record this block writes.
                realm.delete(realm.query<RemindModel>(
                    "bleMac == $0 AND type == $1",
                    bleMac,
                    2
                ).find())
                val remindModel = RemindModel().apply {
                    this.bleMac = this@RemindWriter3.bleMac
                    this.hour = this@RemindWriter3.hour
                    this.minute = this@RemindWriter3.minute
                    // repeatDays is stored as its decimal text, so 127 becomes "127".
                    this.repeatDays = this@RemindWriter3.repeatDays.toString()
                    this.advanceMinutes = this@RemindWriter3.advanceMinutes
                    this.type = 2
                    this.status = 0
                    this.interval = this@RemindWriter3.interval
                    this.remark = valueRef.element
                    this.enabled = this@RemindWriter3.enabled
                    this.send = true
                }
                return SharedUtils.copyToRealm(realm, remindModel)
            }
            else -> {
                // Here the delete key comes from ComponentUtilsAliases.h(), not from the bleMac
                // field. The removed records and the new record can therefore name different
                // devices.
                realm.delete(realm.query<RemindModel>(
                    "bleMac == $0 AND type == $1",
                    ComponentUtilsAliases.h(),
                    1
                ).find())
                // This model stays unmanaged, because it is returned without being copied into the
                // realm here.
                return RemindModel().apply {
                    this.bleMac = this@RemindWriter3.bleMac
                    this.send = true
                    this.type = 1
                    this.enabled = this@RemindWriter3.enabled
                    this.hour = this@RemindWriter3.hour
                    this.minute = this@RemindWriter3.minute
                    this.repeatDays = this@RemindWriter3.repeatDays.toString()
                    this.advanceMinutes = this@RemindWriter3.advanceMinutes
                    this.remark = valueRef.element
                    this.interval = this@RemindWriter3.interval
                    this.status = 100
                }
            }
        }
    }
}
