package com.dradanor.orunningplus.function.details.sportDetails

import kotlin.coroutines.cancellation.CancellationException
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.strava.StravaUtil

/**
 * runCatching also swallows Errors; cancellation is rethrown, and otherwise its Result is dropped, so callers cannot
 * tell whether the XML was built.
 */
suspend fun createStravaXmlCoroutine(model: SportModel) {
    // Failures while building the XML are ignored
    runCatching {
        StravaUtil.createXMLByDOM(model)
    }.onFailure { if (it is CancellationException) throw it }
}
