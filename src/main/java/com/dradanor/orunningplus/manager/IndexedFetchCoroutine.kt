package com.dradanor.orunningplus.manager

import com.dradanor.db.AppDatabase
import kotlinx.coroutines.CoroutineScope

/** Loads the theme colours at the given index of the stored themes; null when there is no such theme. */
class IndexedFetchCoroutine(private val index: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        AppDatabase.getInstance(null).dataColorDao().load().getOrNull(index)
}
