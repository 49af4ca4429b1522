package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import com.dradanor.orunningplus.function.googleDrive.IdQueryAction
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the theme colours at the given index of the stored themes, as the first commit's queryDbIndex does: IdQueryAction
 * kind 5 in a write, which falls back to the saved THEME index and then inserts the white default theme.
 */
class IndexedFetchCoroutine(private val index: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        RealmDatabase.db.write { IdQueryAction(index, 5).invoke(this) }
}
