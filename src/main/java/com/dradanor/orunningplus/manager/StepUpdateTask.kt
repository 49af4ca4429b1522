/*
 * Runnable that records one step sample for the current device, stamped with the time it runs.
 * After the blocking Realm write finishes, it posts an UPDATE_TYPE_STEP event that carries the
 * same Date.
 */
package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import event.EventMessage
import java.util.Date
import kotlin.jvm.internal.Ref

class StepUpdateTask(
    private val sleepValue: Int,
    private val stepValueRef: Ref.FloatRef,
    private val count: Int
) : Runnable {
    override fun run() {
        val date = Date()
        val currentBleMac = ComponentUtilsAliases.h()
        // With no current device MAC, neither the write nor the event happens.
        if(currentBleMac.isNotEmpty()){
            val stepRecord = StepRecordWriter(currentBleMac, date, sleepValue, stepValueRef.element, count.toFloat())
            // writeBlocking returns only after the write has finished, so listeners see the record
            // when the event arrives.
            RealmDatabase.db.writeBlocking(stepRecord)
            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", date))
        }
    }
}
