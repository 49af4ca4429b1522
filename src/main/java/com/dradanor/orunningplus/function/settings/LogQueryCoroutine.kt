package com.dradanor.orunningplus.function.settings

import com.dradanor.db.model.LogModel
import app.database.RealmDatabase
import io.realm.kotlin.ext.query

class LogQueryCoroutine {
    /**
     * Reads all stored log entries from the Realm database.
     */
    fun query(): List<LogModel> {

        // This runs synchronously on the calling thread, so keep it off the main thread.
        val select =
            RealmDatabase.db.query<LogModel>().find()
                .toList()
        return select
    }
}
