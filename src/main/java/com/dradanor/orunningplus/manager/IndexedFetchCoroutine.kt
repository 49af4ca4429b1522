package com.dradanor.orunningplus.manager

import kotlinx.coroutines.CoroutineScope

// The lambda class is handed to withContext as its suspend block.
@Suppress("UNCHECKED_CAST")
suspend fun indexedFetchCoroutine(index: Int): Any? = kotlinx.coroutines.withContext(
    e00.d.a,
    DbIndexQueryCoroutine(index, null) as suspend CoroutineScope.() -> Any?
)
