/*
 * Saves one steps, calories and distance sample, stamped with the current time, then announces the
 * save.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import app.database.RealmDatabase
import event.EventMessage
import java.util.Date

/**
 * 步数保存任务
 */
internal class StepDataSaveTask(
    private val steps: Int,
    private val calories: Float,
    private val distance: Float
) : Runnable {
    override fun run() {
        val now = Date()
        val account = com.jieli.component.utils.ComponentUtilsAliases.h()
        // If ComponentUtilsAliases.h() returns an empty string, nothing is written or posted.
        if (account.length > 0) {
            val realm = RealmDatabase.db
            // writeBlocking holds this thread until the commit, so UPDATE_TYPE_STEP goes out after
            // the write, carrying the same timestamp.
            realm.writeBlocking(StepRecordWriter(account, now, steps, calories, distance))
            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", now))
        }
    }
}
