package com.dradanor.orunningplus.function.sharing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.strava.StravaResponeActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StravaConnectTest {
    private val clientField = RetrofitManager::class.java.getDeclaredField("client").apply { isAccessible = true }
    private val appClient = clientField.get(RetrofitManager.instance)

    @After
    fun restore() {
        clientField.set(RetrofitManager.instance, appClient)
        SharedPrefsUtils.getPreferences().edit().remove("STRAVA_TOKEN").remove("REFRESH_TOKEN").remove("STRAVA_AUTO_SHARE").commit()
    }

    /**
     * Connecting Strava from the data sharing screen opens Strava's authorization page (in the app's web view, as the
     * Strava app is not installed); the redirect lands on StravaResponeActivity by its deep link, which sends the code
     * to the token exchange; with no server the exchange fails, no token is stored and the screen says so.
     */
    @Test
    fun connectOpensAuthorizationAndRedirectShowsFailedExchange() {
        val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java).setup().get()
        sharing.mBind.stravaLayout.performClick()
        val strava = Robolectric.buildActivity(StravaActivity::class.java, shadowOf(sharing).nextStartedActivityForResult.intent).setup().get()
        strava.mBind.btnConnect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = strava.supportFragmentManager.findFragmentByTag("connectDialog") as CommonDialog
        dialog.requireView().findViewById<TextView>(R.id.positive).performClick()
        val web = shadowOf(strava).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val page = Uri.parse(web.getStringExtra(constants.IntentKeys.URL))
        assertEquals("/oauth/mobile/authorize", page.path)

        // The authorization answers at the redirect address it was given, with the code.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=abc123&scope=activity:write"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(StravaResponeActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        var sent: String? = null
        clientField.set(RetrofitManager.instance, OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request().url.toString() + " " + okio.Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            throw IOException("no network")
        }.build())
        val landing = Robolectric.buildActivity(StravaResponeActivity::class.java, redirect).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (landing.mBind.tvResult.text == app.getString(R.string.strava_file)) break
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.strava_file), landing.mBind.tvResult.text.toString())
        assertTrue(sent!!.contains("code=abc123"))
        assertEquals("", SharedPrefsUtils.getString("STRAVA_TOKEN", ""))
    }
}
