package com.dradanor.orunningplus.function.details.sportDetails

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flag-driven launch: chỉ launch coroutine khi `needLoad=true`, sau đó set `needLoad=false`.
 *
 * @property activity SportDetailsActivity instance, check cờ needLoad, set=false, delegate launch.
 */
class SportDetailsFlagCollector(
    private val activity: SportDetailsActivity
) {
    fun run(scope: CoroutineScope) {
        if (activity.needLoad) {
            // Cleared before launching so the next STARTED pass skips loading; the load runs again
            // only after needLoad is set back to true.
            activity.needLoad = false
            scope.launch {
                SportDetailsLoadCoroutine(activity).run(this)
            }.invokeOnCompletion { cause ->
                if (cause is CancellationException) activity.needLoad = true
            }
        }
    }
}
