/*
 * Resumes a suspended coroutine with the emitted value and logs it; fetchCustomDial uses it for
 * requests routed through the OTA server.
 */
package com.dradanor.orunningplus.melriTec

import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DialInfoResultConsumer(private val continuation: Continuation<Any>) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(it: Any) {
        continuation.resume(it)
        GeoLogUtils.logDebug("requestCustomDialInfo: it = $it")
    }
}
