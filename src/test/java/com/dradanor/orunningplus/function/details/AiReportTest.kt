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
import com.dradanor.orunningplus.manager.HealthDataManager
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
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AiReportTest {
    @After
    fun clearStores() {
        SportMapPresenter.getInstance().configUtilsHolder.put("aianalytics_url", "")
        leaveStoresEmpty()
    }

    /**
     * The health indicators show the day's SpO2 from the watch's history; the AI report, with its server set to this
     * machine where nothing answers, fails: the loading dialog closes at the screen's timeout and the screen keeps its
     * tip that no report could be made.
     */
    @Test
    fun indicatorsShowAndReportRequestFails() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val mac = "C0:11:22:33:44:74"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_MELRITEC" } }
        val t = Date(System.currentTimeMillis() - 60_000)
        com.dradanor.orunningplus.manager.HealthRecordQuery.saveSteps(Date(), 1234, 0.9f, 40f)
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(97, mac, 0, t, 1))

        val indicators = Robolectric.buildActivity(HealthIndicatorsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val values = indicators.mBind.rvHealthIndicators.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_health_indicators_all_value).text.toString() } }
        assertTrue(values.toString(), "97" in values)

        SportMapPresenter.getInstance().configUtilsHolder.put("aianalytics_url", "http://127.0.0.1:9/report?app=1")
        val ai = Robolectric.buildActivity(AiAnalyticsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ai.mBind.tvAnalyticsContent.text.toString()
        assertEquals(View.VISIBLE, ai.mBind.btnGenerateReport.visibility)
        ai.mBind.btnGenerateReport.performClick()
        assertTrue(ai.dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertFalse(ai.dialog.isShowing)
        assertEquals(tip, ai.mBind.tvAnalyticsContent.text.toString())
    }
}
