/*
 * While the activity is at least STARTED, runs a one-time reload: save on IO, then show views on
 * Main alongside a sync on IO.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SportDetailsActivity.sportDetailsLifecycleJob() {
    // If the activity stops mid-reload, the block is cancelled before needsReload is cleared, so
    // the next start runs it again.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        if (needsReload) {
            // Cleared once the save, show and sync complete, so later returns to STARTED skip them.
            launch {
                withContext(Dispatchers.IO) {
                    sportDetailsSaveCoroutine()
                }
                // Runs beside the sync below, and join still waits for this child.
                launch(Dispatchers.Main) {  sportDetailsShowViewsCoroutine() }
                withContext(Dispatchers.IO) { syncSportData(sportModel!!, gpsList!!) }
            }.join()
            needsReload = false
        }
    }
}
