/*
 * Decides whether a link serves a PDF by sending an HTTP HEAD request. If it does, the link goes
 * to a PDF viewer and the web screen closes. check() suspends until the continuation given to
 * PdfCheckCallback is resumed. A null, empty or non-http(s) URL resumes with false at once and
 * sends no request.
 */
package com.dradanor.orunningplus.function.web

import android.webkit.WebResourceRequest
import com.dradanor.orunningplus.melriTec.PdfCheckCallback
import com.dradanor.orunningplus.utils.AppLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 *先请求网址的头信息，判断是不是 PDF 文件
 */
class PdfUrlChecker(
    private val activity: WebViewActivity,
    private val urlStr: String?,
    private val request: WebResourceRequest
) {

    suspend fun check(): Boolean {
        val isPdf = suspendCoroutine<Boolean> { cont->
            if (urlStr == null)
            {
                cont.resume(false)
                return@suspendCoroutine
            }
            val client = OkHttpClient()
            if (!urlStr.isNullOrEmpty()){
                if (urlStr.startsWith("http://")
                    ||urlStr.startsWith("https://")){
                    val call = client.newCall(
                        Request.Builder().url(urlStr).head().build()
                    )
                    call.enqueue(PdfCheckCallback(cont as kotlin.coroutines.Continuation<Any>))
                }else{
                    cont.resume(false)
                }
            }else{
                cont.resume(false)
            }

        }
        AppLogger.logDebug("拦截网页加载位置 isPdf=$isPdf")
        // On true the request's Uri is opened rather than urlStr, and finishing the activity drops
        // the page that was being loaded.
        if (isPdf) {
            val url = request.url
            WebViewActivity.openPdf(activity, url)
            activity.finish()
            return true
        }
        return false
    }
}
