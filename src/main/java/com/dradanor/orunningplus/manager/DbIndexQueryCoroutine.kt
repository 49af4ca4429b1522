/*
 * Runs IdQueryAction for the index inside a suspending Realm write and returns its result.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.function.googleDrive.IdQueryAction
import app.database.RealmDatabase

internal suspend fun queryDbIndex(index: Int): Any? {
    val realm = RealmDatabase.db
    return realm.write(IdQueryAction(index, 5))
}
