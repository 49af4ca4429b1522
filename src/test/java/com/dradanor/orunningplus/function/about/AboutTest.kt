/*
 * Opens About from the application settings' About row and checks the version texts, then taps the
 * logo to reach the key screen; each screen is built from the intent the one before it started.
 */
package com.dradanor.orunningplus.function.about

import android.os.Looper
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /** The app settings' About row opens About, which shows the app's version (the manifest's name and code); five quick taps on its logo open the key screen. */
    @Test
    fun aboutShowsTheVersionAndFiveLogoTapsOpenTheKeyScreen() {
        val settings = Robolectric.buildActivity(ApplicationSettingsActivity::class.java).setup().get()
        settings.mBind.e.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The version name follows the label and " : ", and the version code is wrapped in
        // brackets.
        assertEquals(about.getString(R.string.firmware_version) + " : 2.0.5", about.mBind.tvVersion.text.toString())
        assertEquals("(205)", about.mBind.tvVersionCode.text.toString())

        // Advances the main looper's clock five seconds before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        repeat(4) { about.mBind.aboutLogo.performClick() }
        // Four taps start nothing; only the fifth opens the key screen.
        assertNull(shadowOf(about).nextStartedActivity)
        about.mBind.aboutLogo.performClick()
        assertEquals(KeyCheckActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }
}
