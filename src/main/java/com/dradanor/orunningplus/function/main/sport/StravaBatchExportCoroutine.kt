package com.dradanor.orunningplus.function.main.sport

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine block that writes the Strava XML file of every sport record on the IO dispatcher,
 * waiting 500 ms after each one. Failures are caught and ignored.
 */
internal fun StravaBatchExportCoroutine(sportBean: List<SportModel>?): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // Records are exported one after another. runCatching wraps the whole loop, so the first
        // failure stops the rest. A null list does nothing.
        sportBean?.map {
            withContext(Dispatchers.IO, StravaExportLambda(it))
            // Exports are paced 500 ms apart, so ten records take at least 5 s.
            delay(500)
            GeoLogUtils.i("SportFragment startCreateXMLByDOM $it");
        }
    }
}
