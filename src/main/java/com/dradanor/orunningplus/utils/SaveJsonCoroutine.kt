/*
 * Hands the JSON to RealmWriteAction with code 10 inside a suspending write transaction on the
 * shared Realm.
 */
package com.dradanor.orunningplus.utils

import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import app.database.RealmDatabase

suspend fun saveJsonCoroutine(json: String) {
    val realm = RealmDatabase.db

    realm.write(RealmWriteAction(json, 10))
}
