package com.dradanor.orunningplus

import app.database.RealmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start's coroutine body (run with runBlocking) that opens the Kotlin database, so that
 * RealmDatabase.db is set before anything below it in onCreate reads it. kind and completion are
 * kept as the caller passes them; only kind 2 is used.
 */
class InitRealmCoroutine(val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RealmDatabase.openRealm()
    }
}
