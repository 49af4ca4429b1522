/*
 * Starts one sport-limit load each time isResumeReady is set, clearing the flag first so repeated
 * checks skip the load.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkSportLimitFlagCoroutine(activity: SportLimitDetailsActivity) {
    if (activity.isResumeReady) {
        activity.isResumeReady = false

        launch {
            loadSportLimitCoroutine(activity)
        }
    }
}
