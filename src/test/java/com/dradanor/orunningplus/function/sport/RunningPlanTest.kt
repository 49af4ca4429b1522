package com.dradanor.orunningplus.function.sport

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RunningPlanTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * A plan on every weekday that started three days ago (its start stored in milliseconds, as the setup's calendar
     * stores it) counts yesterday's 5 km run: the sport tab's plan card shows its distance, one of 28 days done and the
     * three days since the start.
     */
    @Test
    fun planCardCountsARunOnAPlanDay() {
        val day = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 12); add(java.util.Calendar.DATE, -3)
        }
        storePlan(0b1111111, day, 2 to 5f)
        day.add(java.util.Calendar.DATE, 2)

        val tab = sportTab()
        assertEquals(listOf("5.00", 100 / 28), listOf(tab.mBind.tvPlanDistance.text.toString(), tab.mBind.sportPlanProgressBar.progress))
        val weekday = day.apply { add(java.util.Calendar.DATE, -2) }.get(java.util.Calendar.DAY_OF_WEEK)
        assertEquals("Plan progress: day 3/${28 - weekday} ${100 / 28}%", tab.mBind.completedText.text.toString())
        // The card's day count shows whole on the tab (scrolled to, as a user scrolls the tab's page).
        val dayCount = tab.mBind.completedText
        dayCount.requestRectangleOnScreen(android.graphics.Rect(0, 0, dayCount.width, dayCount.height), true)
        val visible = android.graphics.Rect()
        assertTrue(dayCount.isShown && dayCount.getGlobalVisibleRect(visible) && visible.height() == dayCount.height && visible.height() > 0)
    }

    /**
     * A plan on Monday, Thursday and Saturday (started on last week's Monday) counts Thursday's 5.4 km run and not
     * Friday's 3.2 km, whichever day starts the week (time_format_week 0, 1 or 2).
     */
    @Test
    fun planCardCountsTheTickedDaysOnly() {
        val day = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 12)
            add(java.util.Calendar.DATE, -7 - (get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7)
        }
        storePlan(82, day, 3 to 5.4f, 4 to 3.2f)
        for (mode in 0..2) {
            SharedPrefsUtils.putValue(mode, "time_format_week")
            assertEquals("time_format_week $mode", "5.40", sportTab().mBind.tvPlanDistance.text.toString())
        }
    }

    /**
     * A plan that started 120 days ago has long ended: the sport tab shows the plan setup card instead of the plan, and
     * the plan's reminder is switched off.
     */
    @Test
    fun planStartedLongAgoHasEnded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        storePlan(0b1111111, java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, -120) })
        SharedPrefsUtils.putValue(true, "setting_switch_time_plan")

        val tab = sportTab()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tab.mBind.planSetupLayout.visibility, tab.mBind.planLayout.visibility))
        assertFalse(SharedPrefsUtils.getBoolean("setting_switch_time_plan", true))
    }

    /** Stores a plan on the [weeks] days (bit 0 Sunday) from [start], and a run of each pair's km that many days after it. */
    private fun storePlan(weeks: Int, start: java.util.Calendar, vararg runs: Pair<Int, Float>) {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(true, "initialize_plan")
        SharedPrefsUtils.putValue(weeks, "select_weeks_date")
        SharedPrefsUtils.putLong(start.timeInMillis, "training_start_time")
        for ((offset, km) in runs) {
            val run = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.DATE, offset) }
            DatabaseHolder.db.writeBlocking(SportModelWriteBlock(SportModel().apply {
                id = offset; mac = ""; time = run.timeInMillis / 1000; distance = km; sportTime = 1800
                calories = 300f; type = 2; isGps = true; requestStatus = 2
            }, 3))
        }
    }

    /** The sport tab of a new main screen. */
    private fun sportTab(): StartSportFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        return main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
    }

    /**
     * The sport tab's plan card opens the plan setup: confirming with no running day is refused; a start date and
     * two days picked are stored as the plan, which the plan menu's share screen then shows.
     */
    @Test
    fun newPlanIsStoredAndShared() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
        tab.mBind.llPlanHistory.performClick()
        val setup = Robolectric.buildActivity(InitializeRunningActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        assertEquals(0, SharedPrefsUtils.getInt("select_weeks_km_goals", -1))

        setup.mBind.e.performClick()
        assertEquals(setup.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast())

        val calendar = setup.mBind.g
        calendar.measure(700, 700); calendar.layout(0, 0, 700, 700)
        val t = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 690f, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 690f, 0))
        assertNotEquals(0L, SharedPrefsUtils.getLong("training_start_time", 0))
        setup.mBind.A.performClick()   // Sunday
        setup.mBind.C.performClick()   // Tuesday
        setup.mBind.e.performClick()
        for (i in 0 until 60) {
            if (setup.isFinishing) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(SharedPrefsUtils.getBoolean("initialize_plan", false))
        assertEquals(0b101, SharedPrefsUtils.getInt("select_weeks_date", 0))

        // The plan menu's share entry: the share screen shows the plan's start (day of week and days left).
        shadowOf(Looper.getMainLooper()).idle()
        val tab2 = main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
        tab2.mBind.bNav.menu.performIdentifierAction(ViewIds.tab_plan_share, 0)
        val shareIntent = shadowOf(main).nextStartedActivity
        assertEquals(PlanShareActivity::class.java.name, shareIntent.component!!.className)
        val share = Robolectric.buildActivity(PlanShareActivity::class.java, shareIntent).setup().get()
        val start = java.util.Calendar.getInstance().apply { timeInMillis = SharedPrefsUtils.getLong("training_start_time", 0) }
        val weekday = start.get(java.util.Calendar.DAY_OF_WEEK)
        assertEquals("$weekday/${28 - weekday}", share.mBind.tvPlanDays.text.toString())
    }
}
