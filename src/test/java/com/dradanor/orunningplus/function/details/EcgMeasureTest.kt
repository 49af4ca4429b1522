package com.dradanor.orunningplus.function.details

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import app.database.RealmDatabase
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgMeasurActivity
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.ecg.EcgReportActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.shareprence.VpSpGetUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EcgMeasureTest {
    @After
    fun clearStores() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        VpSpGetUtil.getVpSpVariInstance(null).setSupportECG(false)
        leaveStoresEmpty()
    }

    /** Connects the simulated Veepoo watch, with ECG support, as the user's device (the guide already seen). */
    private fun connectEcgWatch() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(true, "is_ecg_teaching_veepoo")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = SimulatedWatch.macAddress; deviceType = "DEVICE_VEEPOO" } }
        BleDeviceManager.instance.getManager()
        VeepooManager.getInstance().connDevice(SimulatedWatch.macAddress, "watch")
        VpSpGetUtil.getVpSpVariInstance(null).setSupportECG(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The ECG screen measures on a watch that supports it: the watch's lead goes through the screen's filter into the
     * stored record (samples joined by '|', the watch's heart rate), which then opens on the ECG details and replay screens
     * and, from the replay's report button, the ECG report.
     */
    @Test
    fun ecgMeasuredOnWatchIsStoredAndShown() {
        connectEcgWatch()
        val measure = Robolectric.buildActivity(EcgMeasurActivity::class.java).setup().get()
        measure.mBind.btnMeasure.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val ecg = RealmDatabase.db.query(ECGModel::class, "macAddress == \$0", SimulatedWatch.macAddress).find().single()
        assertEquals(SimulatedWatch.heartRate, ecg.ecgHR)
        assertEquals("900|21|22|", ecg.ecgDataArr.take(10))
        val details = Robolectric.buildActivity(EcgDetailsActivity::class.java, shadowOf(measure).nextStartedActivity).setup().get()
        assertEquals(SimulatedWatch.heartRate.toString(), details.mBind.tvHeartRate.text.toString())
        // The record replays from its samples.
        val replay = Robolectric.buildActivity(EcgReplayActivity::class.java).setup().get()
        assertEquals("900", replay.ecgValues!!.first())
        // Its report button opens the report, which shows the user's line with the record's heart index.
        replay.mBind.btnReport.performClick()
        val report = Robolectric.buildActivity(EcgReportActivity::class.java, shadowOf(replay).nextStartedActivity).setup().get()
        assertEquals(true, report.mBind.tvUserInfo.text.endsWith("${report.getString(R.string.manage_hr)}: ${ecg.healtHeartIndex} "))
    }

    /** Measuring a second time on the same ECG screen saves only the second measurement's lead, not the first one's again. */
    @Test
    fun secondEcgOnSameScreenHoldsOnlyItsOwnSamples() {
        connectEcgWatch()
        val measure = Robolectric.buildActivity(EcgMeasurActivity::class.java).setup().get()
        measure.mBind.btnMeasure.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        measure.mBind.btnMeasure.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (first, second) = RealmDatabase.db.query(ECGModel::class, "macAddress == \$0", SimulatedWatch.macAddress).find()
        assertEquals(first.ecgDataArr.length, second.ecgDataArr.length)
    }
}
