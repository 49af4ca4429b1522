package com.dradanor.orunningplus.function.details

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import android.view.View
import android.widget.TextView
import app.database.RealmDatabase
import app.map.track.SportMapPresenter
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.aiAnalytics.HealthIndicatorsActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AiReportServer
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AiReportTest {
    private val config = SportMapPresenter.getInstance().configUtilsHolder
    private val defaultAddress = config.getValueAsString("aianalytics_url")

    @After
    fun clearStores() {
        AiReportServer.stop()
        config.put("aianalytics_url", defaultAddress)
        leaveStoresEmpty()
    }

    /**
     * The health indicators show the day's SpO2 from the watch's history. The AI report: the screen opens with its tip
     * that no report was made yet; with the default setting (this machine, where nothing answers) the request fails
     * and the loading dialog closes at the screen's timeout with no report; through the report server the screen
     * shows the report written from the days of steps it sent, in place of the tip.
     */
    @Test
    fun indicatorsShowAndReportIsWrittenFromTheData() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val mac = "C0:11:22:33:44:74"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_MELRITEC" } }
        val t = Date(System.currentTimeMillis() - 60_000)
        HealthRecordQuery.saveSteps(Date(), 1234, 0.9f, 40f)
        HealthRecordQuery.saveSteps(Date(System.currentTimeMillis() - 86_400_000), 2000, 1.4f, 60f)
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(97, mac, 0, t, 1))

        val indicators = Robolectric.buildActivity(HealthIndicatorsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val values = indicators.mBind.rvHealthIndicators.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_health_indicators_all_value).text.toString() } }
        assertTrue(values.toString(), "97" in values)

        val failing = Robolectric.buildActivity(AiAnalyticsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No AI health report yet. A report looks at your data from the last 10 days.", failing.mBind.tvAnalyticsContent.text.toString())
        assertEquals(View.VISIBLE, failing.mBind.btnGenerateReport.visibility)
        failing.mBind.btnGenerateReport.performClick()
        assertTrue(failing.dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertFalse(failing.dialog.isShowing)
        assertEquals("", failing.mBind.tvAnalyticsContent.text.toString())

        config.put("aianalytics_url", AiReportServer.start())
        val ai = Robolectric.buildActivity(AiAnalyticsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ai.mBind.btnGenerateReport.performClick()
        val report = ai.mBind.tvAnalyticsContent
        for (i in 0 until 100) {
            if (report.text.contains("steps")) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(report.text.toString(), report.text.startsWith("Health report of 2 days with data."))
        assertTrue(report.text.toString(), "steps: average 1617.0, lowest 1234, highest 2000 over 2 days." in report.text)
        assertFalse(ai.dialog.isShowing)
    }

    /** Today 1234 steps against yesterday's 2000: the steps tile of today's overview shows the change against yesterday, -38%. */
    @Test
    fun todayOverviewShowsTheStepChangeAgainstYesterday() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = "C0:11:22:33:44:74"; deviceType = "DEVICE_MELRITEC" } }
        val hour = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.time
        // The watch's step records of the hour, as its sync stores them: today's, then yesterday's.
        HealthDataManager.saveHistorySteps(hour, 1234, 0.9f, 40f)
        HealthDataManager.saveHistorySteps(Date(hour.time - 86_400_000), 2000, 1.4f, 60f)

        val ai = Robolectric.buildActivity(AiAnalyticsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = ai.mBind.rvTodayOverview
        assertEquals("-38%", ai.todayOverviewAdapter!!.data[0].hoist)
        assertEquals("-38%", tiles.getChildAt(0).findViewById<TextView>(R.id.tv_item_today_overview_hoist).text.toString())
    }

    /** With the watch's AI analysis on, the today tab offers the AI report card (its token a remote-config default) and a tap opens the report screen. */
    @Test
    fun todayCardOpensTheReport() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(true, "is_ai_analytics")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val aiCard = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 20 }
        cards.scrollToPosition(aiCard)
        shadowOf(Looper.getMainLooper()).idle()
        cards.findViewHolderForAdapterPosition(aiCard)!!.itemView.performClick()
        assertEquals(AiAnalyticsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
