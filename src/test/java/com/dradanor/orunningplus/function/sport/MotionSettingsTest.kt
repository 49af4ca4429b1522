/*
 * Exercises MotionSettingsActivity as opened from the sport tab's settings icon. Touch events are
 * fed straight to the interval picker and the voice switch. Each change is read back from shared
 * prefs, with VOICE_TIME in seconds and IS_VOICE_OPEN as a boolean. The main looper is idled after
 * the tab switch and after the switch tap, so posted work has run before anything is read.
 */
package com.dradanor.orunningplus.function.sport

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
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
class MotionSettingsTest {
    /**
     * The sport tab's settings icon opens the voice prompt settings: the time tab shows the stored interval, a row
     * dragged on its picker is stored as the workout's time prompt, and the voice switch turned off is stored.
     */
    @Test
    fun voicePromptSettingsAreStored() {
        // Set before MainActivity is built, so its start reads false under IS_FIRST.
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
        tab.mBind.ivSportSetting.performClick()
        val settings = Robolectric.buildActivity(MotionSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()

        // Index 1 selects the time tab, whose text shows the stored interval.
        settings.mBind.ntsVoice.setTabIndex(1)
        assertEquals("00:40:00", settings.mBind.voiceLayout.valueText.text.toString())
        // One row down from the first (00:5): 00:10, ten minutes.
        val picker = settings.mBind.voiceLayout.valuePicker
        // 40 dp converted to pixels, the drag distance taken as one picker row.
        val step = 40 * picker.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Down one step below the top, then move and up at the top, drags the picker's content up
        // by one row.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to step, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        // Ten minutes, stored as 600 seconds.
        assertEquals(600, SharedPrefsUtils.getInt("VOICE_TIME", 0))

        val switch = settings.mBind.sbVoice   // tapped
        // Down and up 50 ms apart at the same point make a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) switch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, 5f, 5f, 0))
        // Work posted by the switch runs within this second, before the prefs are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The true default keeps a missing key from passing as off.
        assertFalse(SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true))
        assertEquals(View.GONE, settings.mBind.voiceLayout.voiceGroup.visibility)
        settings.mBind.ivMotionBack.performClick()
        assertTrue(settings.isFinishing)
    }
}
