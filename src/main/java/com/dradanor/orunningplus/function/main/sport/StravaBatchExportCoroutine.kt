package com.dradanor.orunningplus.function.main.sport

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine block that writes the Strava XML file of every sport record on the IO dispatcher,
 * waiting 500 ms after each one. Failures are caught and logged.
 */
internal fun StravaBatchExportCoroutine(sportBean: List<SportModel>?): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // Records are exported one after another. Each export is wrapped on its own, so a
        // failure is logged and the rest still run. A null list does nothing.
        sportBean?.map {
            runCatching { withContext(Dispatchers.IO, StravaExportLambda(it)) }
                .onFailure { e -> GeoLogUtils.i("SportFragment startCreateXMLByDOM failed $it $e") }
            // Exports are paced 500 ms apart, so ten records take at least 5 s.
            delay(500)
            GeoLogUtils.i("SportFragment startCreateXMLByDOM $it");
        }
    }
}
