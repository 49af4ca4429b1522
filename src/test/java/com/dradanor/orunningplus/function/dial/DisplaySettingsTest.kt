package com.dradanor.orunningplus.function.dial

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.tapShown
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
}
