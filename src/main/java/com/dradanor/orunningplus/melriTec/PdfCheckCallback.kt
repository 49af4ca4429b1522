/*
 * Resumes one coroutine from either of two callback styles. As an Rx error consumer it resumes
 * with the Throwable. As an OkHttp Callback it resumes with true only when the response's
 * Content-Type contains application/pdf, and with false on a network failure.
 */
package com.dradanor.orunningplus.melriTec

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class PdfCheckCallback(private val continuation: Continuation<Any>) : io.reactivex.rxjava3.functions.Consumer<Any>, Callback {
    override fun accept(it: Any) {
        val inError = it as Throwable
        continuation.resumeWithException(inError)
        com.jieli.component.utils.ComponentUtilsAliases.w("requestCustomDialInfo: 请求表盘失败 ", inError)
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(false)
    }

    override fun onResponse(call: Call, response: Response) {
        val contentType = response.header("Content-Type")
        // "application/pdf; charset=utf-8" gives true, and a missing header gives false.
        continuation.resume(contentType != null && contentType.contains("application/pdf"))
    }
}
