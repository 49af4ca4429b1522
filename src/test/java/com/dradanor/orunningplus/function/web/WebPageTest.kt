/*
 * Checks the web screen against real HTTP served on the loopback interface by the JDK's
 * HttpServer. The server uses port 0, so the system picks a free port. One test follows the
 * settings tab's privacy policy row into WebViewActivity and reads the URL its WebView last
 * loaded. The other calls the screen's WebViewClient directly with hand-built tap requests and
 * watches how it handles a slow HTML page and a PDF. Both set a current WebView package through
 * ShadowWebView before building the screen, and both stop the server in finally.
 */
package com.dradanor.orunningplus.function.web

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dradanor.orunningplus.idleUntil
import constants.IntentKeys
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.device.AccountManager
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Under Robolectric the WebView records what it is asked to load as lastLoadedUrl. The page itself
 * is fetched separately with URL.readText.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * The settings tab's privacy policy row opens the web screen, which shows its title and loads the address the
     * "privacypolicy_url" setting holds, with the phone's language in place of its "-xx" (here a page served on this machine).
     */
    @Test
    fun privacyPolicyRowLoadsItsUrl() {
        // Only the -en path exists on this server, so reading the loaded URL succeeds only if the
        // screen swapped the language into the address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/privacypolicy-en.html") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html>Policy</html>".toByteArray()) } }
        server.start()
        val config = AccountManager.getInstance().remoteConfig
        val setting = config.getValueAsString("privacypolicy_url")
        // The original value is restored in finally, because the remote config is shared app
        // state.
        config.put("privacypolicy_url", "http://127.0.0.1:${server.address.port}/privacypolicy-xx.html")
        try {
            // The package is set before any screen builds its WebView.
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            main.mBind.bnvMain.findViewById<android.view.View>(ViewIds.tab_settings).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = main.getSettingsFragment() as SettingsFragment
            val row = tab.settingsAdapter.data.indexOfFirst { it.itemText == tab.getString(R.string.settings_privacy_policy) }
            // The row is found by its text, not by a fixed index, and then its click listener is
            // called directly.
            tab.settingsAdapter.onItemClickListener.onItemClick(tab.settingsAdapter, tab.mBind.R0, row)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The screen's title view shows the same text as the settings row.
            assertEquals(tab.getString(R.string.settings_privacy_policy), web.mBind.b.e.text.toString())
            val loaded = shadowOf(web.agentWeb!!.webCreator.webView as WebView).lastLoadedUrl
            assertEquals("http://127.0.0.1:${server.address.port}/privacypolicy-en.html", loaded)
            assertEquals("<html>Policy</html>", URL(loaded).readText())
        } finally {
            config.put("privacypolicy_url", setting)
            server.stop(0)
        }
    }

    /**
     * A tapped link is followed without the screen waiting for the server's answer to the PDF check; a link that
     * turns out to serve a PDF is then opened in a PDF viewer and the web screen closes.
     */
    @Test
    fun tappedLinkIsFollowedWhileThePdfCheckRuns() {
        // The latch holds the /news handler for up to 5 s, and answered only turns true after that
        // wait. So answered still being false after shouldOverrideUrlLoading returns shows the
        // call did not wait for the server.
        val release = CountDownLatch(1)
        val answered = AtomicBoolean(false)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A cached pool lets the blocked /news handler run alongside other exchanges. Without an
        // executor, HttpServer handles exchanges one at a time on its dispatch thread.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.createContext("/news") {
            release.await(5, TimeUnit.SECONDS)
            answered.set(true)
            // Passing -1 sends the headers with no body; the Content-Type header is what tells
            // HTML from PDF.
            it.responseHeaders.add("Content-Type", "text/html"); it.sendResponseHeaders(200, -1); it.close()
        }
        server.createContext("/report") { it.responseHeaders.add("Content-Type", "application/pdf"); it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // Builds a main-frame GET request with a gesture, the way a user's tap arrives. Only the
        // URL differs between calls.
        fun tap(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        try {
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
            val intent = Intent().putExtra(IntentKeys.URL, "$base/start")
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val view = web.agentWeb!!.webCreator.webView as WebView
            val client = shadowOf(view).webViewClient

            // false means the WebView goes on loading the link itself.
            assertFalse(client.shouldOverrideUrlLoading(view, tap("$base/news")))
            assertFalse(answered.get())
            release.countDown()
            // After the handler has answered, the looper is idled so any posted result runs. The
            // screen staying open shows that an HTML answer leaves it in place.
            idleUntil(5) { answered.get() }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(web.isFinishing)

            assertFalse(client.shouldOverrideUrlLoading(view, tap("$base/report")))
            // The PDF answer makes the screen finish and start a viewer intent carrying
            // ACTION_VIEW, the link as its data and the PDF MIME type.
            idleUntil(5) { web.isFinishing }
            val viewer = shadowOf(web).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "$base/report", "application/pdf"), listOf(viewer.action, viewer.data.toString(), viewer.type))
        } finally {
            // countDown on a latch already at zero does nothing. It only matters if the test
            // failed before the release, so the handler thread is not left waiting.
            release.countDown()
            server.stop(0)
        }
    }
}
