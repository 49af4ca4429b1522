package com.dradanor.orunningplus.function.dial

import android.os.Looper
import app.database.RealmDatabase
import app.device.AccountManager
import app.device.DialManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.display.DisplayPopHomeActivity
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.display.DisplayThemeActivity
import com.dradanor.orunningplus.function.themeColor.DisplaySetThemeActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.LocalServer

/** The theme server ("otav2_url"): answers every request with a new set of three themes. */
private object ThemeServer : LocalServer() {
    fun start(): String = serve { exchange, _ ->
        respond(exchange, 200, ("{\"digest\":\"new\",\"data\":[" +
            listOf("x", "y", "z").joinToString(",") { "{\"themeName\":\"$it\",\"imagePath\":\"server-$it\"}" } + "]}").toByteArray())
    }
}

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsTest {
    /** The display screen opens the home-style and theme screens: the concise home style is stored on close (the card lists reset with it), night theme is stored at once. */
    @Test
    fun homeStyleAndThemeAreStored() {
        val set = Robolectric.buildActivity(DisplaySetActivity::class.java).setup().get()
        set.mBind.e.performClick()
        val homeIntent = shadowOf(set).nextStartedActivity
        assertEquals(DisplayPopHomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(DisplayPopHomeActivity::class.java, homeIntent).setup()
        home.get().mBind.c.performClick()
        home.pause().stop().destroy()
        assertEquals(2, SharedPrefsUtils.getInt("TODAY_TYPE", 3))
        assertEquals("7:16:17", SharedPrefsUtils.getString("home_function_edit_emotion_health", ""))

        set.mBind.c.performClick()
        val themeIntent = shadowOf(set).nextStartedActivity
        assertEquals(DisplayThemeActivity::class.java.name, themeIntent.component!!.className)
        val theme = Robolectric.buildActivity(DisplayThemeActivity::class.java, themeIntent).setup().get()
        theme.mBind.h.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SharedPrefsUtils.getBoolean("IS_NIGHT", false))
        // Back to the light theme (the night mode is app-wide), as the next test expects.
        theme.mBind.g.performClick()
        assertFalse(SharedPrefsUtils.getBoolean("IS_NIGHT", true))
    }

    /** Each home style picked by a tap on its picture: the label under that picture, which names it, turns green. */
    @Test
    fun pickedHomeStyleHasItsOwnLabelGreen() {
        val home = Robolectric.buildActivity(DisplayPopHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for ((picture, name) in listOf(home.mBind.b to R.string.display_home_classic, home.mBind.c to R.string.display_home_concise, home.mBind.d to R.string.display_home_smart)) {
            tapShown(picture)
            val label = (picture.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(picture) + 1) } as TextView
            assertEquals(listOf(home.getString(name), ContextCompat.getColor(home, ColorRes.icon_green_color)), listOf(label.text.toString(), label.currentTextColor))
        }
    }

    /** Stored themes past their sync time are shown at once, then the server's new set takes their place instead of being added after them. */
    @Test
    fun expiredThemesAreReplacedByServerSet() {
        RealmDatabase.db.writeBlocking {
            for (name in listOf("a", "b")) copyToRealm(DataColorRecordModel().apply {
                digest = "old"
                dataColorModel = DataColorModel().apply { themeName = name; imagePath = "cached-$name" }
            })
        }
        SharedPrefsUtils.put("old", "theme_digest")
        val setting = DialManager.getInstance().getResolver().resolve("otav2_url") to AccountManager.getInstance().getConfig().getValueAsString("otav2_url")
        val url = ThemeServer.start()
        DialManager.getInstance().getResolver().put("otav2_url", url)
        AccountManager.getInstance().getConfig().put("otav2_url", url)
        try {
            val screen = Robolectric.buildActivity(DisplaySetThemeActivity::class.java).setup().get()
            val shown = { screen.displaySetThemeAdapter!!.data.map { it.imagePath } }
            for (i in 0 until 50) if ("server-x" !in shown()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(listOf("server-x", "server-y", "server-z"), shown())
        } finally {
            ThemeServer.stop()
            DialManager.getInstance().getResolver().put("otav2_url", setting.first)
            AccountManager.getInstance().getConfig().put("otav2_url", setting.second)
            leaveStoresEmpty()
        }
    }
}
