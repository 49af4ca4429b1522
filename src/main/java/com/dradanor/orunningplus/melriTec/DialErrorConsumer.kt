/*
 * Turns an RxJava error callback or a Play services task failure into an exception inside a
 * suspended coroutine.
 */
package com.dradanor.orunningplus.melriTec

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class DialErrorConsumer(private val continuation: Continuation<Any>) :
    io.reactivex.rxjava3.functions.Consumer<Any>, com.google.android.gms.tasks.OnFailureListener {
    override fun accept(it: Any) {
        // The cast expects the Rx error channel to pass a Throwable.
        val error = it as Throwable
        continuation.resumeWithException(error)
        // The warning is logged only after the coroutine has been resumed.
        com.jieli.component.utils.ComponentUtilsAliases.w("requestCustomDialInfo: 请求表盘失败 ", error)
    }

    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
