package com.dradanor.orunningplus.function.details.sportDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Bind repeatOnLifecycle(STARTED) và delegate sang `SportDetailsFlagCollector`.
 *
 * @property activity SportDetailsActivity instance cho lifecycle binding + delegation.
 */
class SportDetailsLifecycleCollector(
    private val activity: SportDetailsActivity
) {
    suspend fun run() {
        // The block is cancelled on stop and run again on each start, so the needLoad check
        // repeats every time the screen returns.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SportDetailsFlagCollector(activity).run(this)
        }
    }
}
