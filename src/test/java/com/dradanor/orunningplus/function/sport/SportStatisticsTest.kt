package com.dradanor.orunningplus.function.sport

import android.os.Looper
import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity
import com.dradanor.orunningplus.function.sportStatistics.week.WeekStatisFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportStatisticsTest {
    /** Stores runs as the phone workout does and returns their time (epoch seconds). */
    private fun run(id: Int, time: Long, km: Float, seconds: Long) = DatabaseHolder.db.writeBlocking(SportModelWriteBlock(SportModel().apply {
        this.id = id; mac = ManagerHolder.getCurrentAccountKey(); this.time = time; distance = km; sportTime = seconds
        calories = 100f; type = 2; isGps = true; requestStatus = 2
    }, 3))

    /**
     * The history tab's statistics button: the week, month and year pages sum this period's runs (a record stored
     * twice with the same start counts once; last year's run is left out).
     */
    @Test
    fun periodsSumTheStoredRuns() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val now = System.currentTimeMillis() / 1000
        run(9101, now, 3.5f, 1200); run(9102, now - 60, 1.5f, 600); run(9103, now, 3.5f, 1200)
        run(9104, now - 400L * 24 * 3600, 9f, 3000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        shadowOf(Looper.getMainLooper()).idle()
        main.getSportFragment().mBind.ivStatistics.performClick()
        val stats = Robolectric.buildActivity(SportStatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stats.getString(com.dradanor.orunningplus.R.string.sport_type_run), stats.mBind.tvSportMode.text.toString())
        val pages = stats.supportFragmentManager.fragments.filterIsInstance<WeekStatisFragment>()
        for ((index, page) in pages.withIndex()) {
            stats.mBind.timeFrameCondition.findViewById<View>(listOf(ViewIds.tv_left, ViewIds.tv_center, ViewIds.tv_right)[index]).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, stats.mBind.statisticsViewpager.currentItem)
            assertEquals("5.00", page.mBind.tvTotalValue.text.toString())
            assertEquals("30:00", page.mBind.tvTotalTime.text.toString())
        }
    }
}
