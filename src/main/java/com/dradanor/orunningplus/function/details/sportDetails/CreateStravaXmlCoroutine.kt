package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.strava.StravaUtil

/**
 * runCatching also swallows Errors and cancellation, and its Result is dropped, so callers cannot
 * tell whether the XML was built.
 */
suspend fun createStravaXmlCoroutine(model: SportModel) {
    // Failures while building the XML are ignored
    runCatching {
        StravaUtil.createXMLByDOM(model)
    }
}
