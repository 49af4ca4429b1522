package com.dradanor.orunningplus.function.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * url拦截
 *
 */
class UrlInterceptClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.let {
            AppLogger.logDebug("拦截网页加载位置 it.url  ${it.url}")
            val urlStr = it.url.toString()
            AppLogger.logDebug("拦截网页加载位置  $urlStr")
            return when {
                urlStr.startsWith("oplayer://feedback") -> {
                    activity.startTo(GiveSuggestionActivity::class.java)
                    true
                }
                urlStr.startsWith("oplayer://rate") -> {
                    CommonUtils.openAppStore(AppContextHolder.getAppContext())
                    true
                }
                else -> {
                    // Matches .pdf followed by a query or the end of the string: "a/Guide.PDF?v=2"
                    // and "a/b.pdf" match, but "a/b.pdfx" does not.
                    val pdfPattern = Pattern.compile("\\.pdf(\\?|$)", Pattern.CASE_INSENSITIVE) // 不区分大小写
                    if (pdfPattern.matcher(urlStr).find()) {
                        val url = it.url
                        WebViewActivity.openPdf(activity, url)
                        activity.finish()
                        true
                    } else {
                        val pdfUrlChecker = PdfUrlChecker(activity,urlStr,it)
                        // The HEAD check runs off the main thread while the WebView follows the
                        // link; a PDF is then handed to a viewer and the screen closes.
                        activity.lifecycleScope.launch { pdfUrlChecker.check() }
                        // Returning false lets the WebView load the link itself while the check is
                        // still running.
                        false
                    }
                }
            }
        }
        // Reached only when request is null, since every branch inside the let returns.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
