package com.dradanor.orunningplus.function.main.sport

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.strava.StravaUtil
import kotlinx.coroutines.CoroutineScope

// Coroutine block that writes the Strava XML file of one sport record
internal fun StravaExportLambda(it: SportModel): suspend CoroutineScope.() -> Unit = {
    StravaUtil.createXMLByDOM(it)
}
