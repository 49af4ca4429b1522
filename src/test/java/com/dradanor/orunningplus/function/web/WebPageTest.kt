package com.dradanor.orunningplus.function.web

import android.content.pm.PackageInfo
import android.os.Looper
import android.webkit.WebView
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /** The settings tab's privacy policy row opens the web screen, which shows its title and loads the policy's URL. */
    @Test
    fun privacyPolicyRowLoadsItsUrl() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.mBind.bnvMain.findViewById<android.view.View>(ViewIds.tab_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.getSettingsFragment() as SettingsFragment
        val row = tab.settingsAdapter.data.indexOfFirst { it.itemText == tab.getString(R.string.settings_privacy_policy) }
        tab.settingsAdapter.onItemClickListener.onItemClick(tab.settingsAdapter, tab.mBind.R0, row)
        val intent = shadowOf(main).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tab.getString(R.string.settings_privacy_policy), web.mBind.b.e.text.toString())
        assertEquals(intent.getStringExtra(constants.IntentKeys.URL), shadowOf(web.agentWeb!!.webCreator.webView as WebView).lastLoadedUrl)
    }
}
