package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import com.dradanor.db.model.SyncDateRecordModel
import io.realm.kotlin.ext.query
import java.util.Date

/** Records when the bound watch was last synced (SyncDateRecordModel, one row per watch). */
class SyncManager private constructor() {

    /** Stamps the current watch's sync record with the current time (the sync starts now). */
    @Suppress("UNUSED_PARAMETER")
    fun setSyncDate(date: Date) {
        val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
        val record = RealmDatabase.db.query<SyncDateRecordModel>("mac == $0", mac).first().find()
        RealmDatabase.db.writeBlocking(SyncDateRecordWriter(record, mac, 0))
    }

    companion object {
        private val instance = SyncManager()

        @JvmStatic
        fun getInstance(): SyncManager = instance
    }
}
