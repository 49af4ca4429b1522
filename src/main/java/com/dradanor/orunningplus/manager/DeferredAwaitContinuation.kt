package com.dradanor.orunningplus.manager

import kotlinx.coroutines.Deferred

/**
 * Suspends until the Deferred completes and returns its result untyped; any failure is rethrown.
 */
suspend fun deferredAwaitContinuation(deferred: Deferred<*>) : Any? {
    return deferred.await()

}
