/*
 * Walks from the app settings screen to TimeFormatActivity and picks a date format and a week
 * start. It then checks the two shared-pref ints, and finally the date banner on the initial tab
 * of a freshly built MainActivity. The banner is compared only by its leading year, so the test
 * holds on any day it runs.
 */
package com.dradanor.orunningplus.function.settings

import android.os.Looper
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimeFormatTest {
    /** The app settings' time format row: year-month-day and a Sunday week start are stored, and the today banner puts the year first. */
    @Test
    fun chosenFormatIsStoredAndUsedByTheDayBanner() {
        val settings = Robolectric.buildActivity(ApplicationSettingsActivity::class.java).setup().get()
        // Clicking view o must start TimeFormatActivity, as the next assertion checks.
        settings.mBind.o.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(TimeFormatActivity::class.java.name, next.component!!.className)
        val format = Robolectric.buildActivity(TimeFormatActivity::class.java, next).setup().get()
        format.mBind.lay12.performClick()
        format.mBind.laySun.performClick()
        // The defaults 3 and 1 differ from 0, so reading 0 for both proves lay12 wrote time_format
        // and laySun wrote time_format_week.
        assertEquals(listOf(0, 0), listOf(SharedPrefsUtils.getInt("time_format", 3), SharedPrefsUtils.getInt("time_format_week", 1)))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the tab at INITIAL_TAB_INDEX is the VallaTiaFragment that holds
        // the date banner.
        val today = main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment
        val banner = today.mBind.dateSelectView.mBind.tvDateTime.text.toString()
        // Takes the current year from Calendar and expects it followed by a space at the start of
        // the banner, since year-month-day puts the year first.
        assertTrue(banner, banner.startsWith("${Calendar.getInstance().get(Calendar.YEAR)} "))
    }
}
