/*
 * Checks that choosing night on the display theme screen stores IS_NIGHT in shared prefs and sends
 * the app back to WelcomeActivity. It also checks that a MainActivity built afterwards has the
 * night bit set in its configuration's uiMode.
 */
package com.dradanor.orunningplus.function.settings

import android.content.res.Configuration
import android.os.Looper
import com.dradanor.orunningplus.function.display.DisplayThemeActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeNightTest {
    /** Night chosen on the display theme screen: the app restarts from its launcher and MainActivity comes up in night mode. */
    @Test
    fun nightChosenIsAppliedAfterMainRestarts() {
        val screen = Robolectric.buildActivity(DisplayThemeActivity::class.java).setup().get()
        // Clicking view h is what selects night here, as the assertions that follow confirm.
        screen.mBind.h.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        // The default is false, so true proves the choice was written.
        assertEquals(true, SharedPrefsUtils.getBoolean("IS_NIGHT", false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Masking with UI_MODE_NIGHT_MASK compares only the night bits and ignores the UI mode
        // type bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
