package com.dradanor.orunningplus.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The start-up app-status check ([AppStatusChecker]) on the IO dispatcher, launched as a coroutine block. */
class SyncCallback(private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { AppStatusChecker(url).check() }
    }
}
