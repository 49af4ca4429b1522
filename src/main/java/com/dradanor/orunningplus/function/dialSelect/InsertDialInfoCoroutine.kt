/*
 * Copies the given dial info into Realm with a blocking write, then posts the dial refresh event
 * on the main dispatcher.
 */
package com.dradanor.orunningplus.function.dialSelect

import com.dradanor.db.model.ZdDialInfoModel
import app.database.RealmDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertDialInfo(zdDialInfo: ZdDialInfoModel) {
    RealmDatabase.db.writeBlocking {
        copyToRealm(zdDialInfo)
    }
        withContext(Dispatchers.Main) {
            postDialRefresh()
        }
}
