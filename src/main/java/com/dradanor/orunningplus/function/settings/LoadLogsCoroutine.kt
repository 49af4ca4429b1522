/*
 * Reads the stored log entries on the IO dispatcher through the query class, then passes the list
 * to the adapter on the calling coroutine's context.
 */
package com.dradanor.orunningplus.function.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLogsCoroutine(private val adapter: AppDateExportAdapter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            LogQueryCoroutine().query()
        }

        adapter.setNewData(data)
    }
}
