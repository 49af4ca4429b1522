package com.dradanor.orunningplus.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the indexed database lookup on the IO dispatcher. */
suspend fun indexedFetchCoroutine(index: Int): Any? = withContext(Dispatchers.IO) {
    queryDbIndex(index)
}
