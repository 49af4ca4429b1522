/*
 * Builds an XML export of one sport record with StravaUtil, wrapping the call so nothing thrown
 * escapes to the caller.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.strava.StravaUtil

internal fun exportSportXmlCoroutine(model: SportModel) {
    try {
        StravaUtil.createXMLByDOM(model)
    } catch (e: Throwable) {
        // Export failures are logged and otherwise ignored
        e.printStackTrace()
    }
}
