package com.dradanor.orunningplus.function.web

import android.content.pm.PackageInfo
import android.os.Looper
import android.webkit.WebView
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.R
import org.junit.Assert.assertEquals
import app.device.AccountManager
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * The settings tab's privacy policy row opens the web screen, which shows its title and loads the address the
     * "privacypolicy_url" setting holds, with the phone's language in place of its "-xx" (here a page served on this machine).
     */
    @Test
    fun privacyPolicyRowLoadsItsUrl() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/privacypolicy-en.html") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html>Policy</html>".toByteArray()) } }
        server.start()
        val config = AccountManager.getInstance().remoteConfig
        val setting = config.getValueAsString("privacypolicy_url")
        config.put("privacypolicy_url", "http://127.0.0.1:${server.address.port}/privacypolicy-xx.html")
        try {
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            main.mBind.bnvMain.findViewById<android.view.View>(ViewIds.tab_settings).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = main.getSettingsFragment() as SettingsFragment
            val row = tab.settingsAdapter.data.indexOfFirst { it.itemText == tab.getString(R.string.settings_privacy_policy) }
            tab.settingsAdapter.onItemClickListener.onItemClick(tab.settingsAdapter, tab.mBind.R0, row)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab.getString(R.string.settings_privacy_policy), web.mBind.b.e.text.toString())
            val loaded = shadowOf(web.agentWeb!!.webCreator.webView as WebView).lastLoadedUrl
            assertEquals("http://127.0.0.1:${server.address.port}/privacypolicy-en.html", loaded)
            assertEquals("<html>Policy</html>", URL(loaded).readText())
        } finally {
            config.put("privacypolicy_url", setting)
            server.stop(0)
        }
    }
}
