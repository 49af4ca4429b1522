/*
 * Builds the chart data on IO, then shows the track on Main.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    suspend  fun CoroutineScope.loadSportLimitCoroutine(activity: SportLimitDetailsActivity) {
        withContext(Dispatchers.IO){
            activity.saveSportLimitCoroutine()
        }

        // Runs only after withContext returns, so the data is built before it is displayed.
        launch(Dispatchers.Main) {
            activity.showSportLimitColorCoroutine()
        }
    }
