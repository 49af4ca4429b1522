package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Completion of a Health Connect write a sync starts and does not wait for: a failure is logged
 * (with [kind], which write it was), a result is dropped.
 */
class CoroutineCompletion(private val kind: Int) : Continuation<Unit> {
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        result.exceptionOrNull()?.let { GeoLogUtils.logError("Health Connect ERROR ($kind): $it") }
    }
}
