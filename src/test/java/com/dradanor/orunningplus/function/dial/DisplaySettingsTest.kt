package com.dradanor.orunningplus.function.dial

import android.os.Looper
import com.dradanor.orunningplus.function.display.DisplayPopHomeActivity
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.display.DisplayThemeActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
