/*
 * When built with true, execute runs RealmWriteBlockTask(19) as a blocking Realm write; with false
 * it does nothing.
 */
package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask

class WriteDeviceCoroutine(private val isWriteDevice: Boolean) {

    fun execute() {
        if (isWriteDevice) {
            RealmDatabase.db.writeBlocking(RealmWriteBlockTask(19))
        }
    }
}
