package com.dradanor.orunningplus.function.sharing

import android.os.Looper
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutomaticDataSharingTest {
    private val clientField = RetrofitManager::class.java.getDeclaredField("client").apply { isAccessible = true }
    private val appClient = clientField.get(RetrofitManager.instance)

    @After
    fun restore() {
        clientField.set(RetrofitManager.instance, appClient)
        SharedPrefsUtils.getPreferences().edit().remove("STRAVA_TOKEN").remove("REFRESH_TOKEN").remove("STRAVA_AUTO_SHARE").commit()
    }

    /** Opens the screen as the settings row does and lets its Strava token check (500 ms, then the refresh) finish. */
    private fun open(): AutomaticDataSharingActivity {
        val screen = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java).setup().get()
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return screen
    }

    /**
     * The Strava auto-share switch: refused (stored off) while Strava is not connected; with Strava's tokens stored
     * (the refresh answered) it is stored on, and the reopened screen shows it on.
     */
    @Test
    fun autoShareIsStoredAndReadBack() {
        open().mBind.stravaSwitch.toggle(false)
        assertFalse(SharedPrefsUtils.getBoolean("STRAVA_AUTO_SHARE", true))

        // The tokens as the Strava exchange stores them, and Strava's token endpoint answering the refresh.
        SharedPrefsUtils.putValue("Bearer a1", "STRAVA_TOKEN")
        SharedPrefsUtils.putValue("r1", "REFRESH_TOKEN")
        clientField.set(RetrofitManager.instance, OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"token_type":"Bearer","access_token":"a2","refresh_token":"r2"}""".toResponseBody()).build()
        }.build())
        val screen = open()
        assertTrue(screen.authorized)
        screen.mBind.stravaSwitch.toggle(false)
        assertTrue(SharedPrefsUtils.getBoolean("STRAVA_AUTO_SHARE", false))
        assertTrue(open().mBind.stravaSwitch.isChecked)
        assertTrue(SharedPrefsUtils.getString("REFRESH_TOKEN", "") == "r2")
    }
}
