/*
 * Resumes a suspended coroutine with whatever an Rx source emits, then logs it; fetchCustomDial
 * uses it for direct custom-URL requests.
 */
package com.dradanor.orunningplus.melriTec

import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DialInfoConsumer(private val continuation: Continuation<Any>) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(it: Any) {
        continuation.resume(it)
        GeoLogUtils.logDebug("requestCustomDialInfo: it = $it")
    }
}
