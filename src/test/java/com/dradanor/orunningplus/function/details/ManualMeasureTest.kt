/*
 * Robolectric test that runs SpO2 and glucose measurements from their entry screens against a
 * simulated watch. Each entry screen is set up, and the manual measurement screen is built from
 * the intent the entry recorded as its next started activity; the test then starts the measurement
 * and confirms the end dialog. The bound device record carries the simulated watch's mac, because
 * the saved rows are queried by that mac. Teardown drops the connection and resets the simulated
 * watch before emptying the stores, so later tests begin with no watch.
 */
package com.dradanor.orunningplus.function.details

import android.content.Intent
import com.dradanor.orunningplus.leaveStoresEmpty
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.orunningplus.function.details.bloodGlucose.day.BloodGlucoseMeasureActivity
import com.dradanor.orunningplus.function.measure.OxygenMeasureActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class ManualMeasureTest {
    @After
    fun clearStores() {
        // Disconnect first, then let the main looper run what the disconnect queued, before the
        // simulated watch is reset.
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        leaveStoresEmpty()
    }

    /** Opens the measure entry, which hands on to the manual measurement screen, and taps its start button. */
    private fun measure(entry: Class<out android.app.Activity>): BelriDexActivity {
        val app = RuntimeEnvironment.getApplication()
        val opener = Robolectric.buildActivity(entry, Intent(app, entry)).setup().get()
        // The entry screen has to start the manual screen during its own setup; that recorded
        // intent is what builds it here.
        val manual = Robolectric.buildActivity(BelriDexActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        manual.mBind.r.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return manual
    }

    /**
     * The SpO2 and glucose pages' measure entries run a measurement on the watch; its end asks to save, and OK stores
     * the watch's answer under the watch. With no watch connected, start only says so.
     */
    @Test
    fun measurementOnWatchIsStored() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val device = HealthDataManager.instance.getDeviceInfo()
        // The bound device takes the simulated watch's mac, so the rows the measurement saves can
        // be found under it.
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = SimulatedWatch.macAddress; deviceType = "DEVICE_VEEPOO" } }
        BleDeviceManager.instance.getManager()

        // No watch is connected yet, so starting only shows the not-connected toast and stores
        // nothing.
        measure(OxygenMeasureActivity::class.java)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dradanor.orunningplus.R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast())

        VeepooManager.getInstance().connDevice(SimulatedWatch.macAddress, "watch")
        shadowOf(Looper.getMainLooper()).idle()
        for (entry in listOf(OxygenMeasureActivity::class.java, BloodGlucoseMeasureActivity::class.java)) {
            // After idling, the measurement has ended and the dialog tagged END_TYPE is showing;
            // its positive button saves.
            val manual = measure(entry)
            (manual.supportFragmentManager.findFragmentByTag("END_TYPE") as CommonDialog).binding!!.positive.performClick()
            // Idling lets main-looper work queued by the OK tap finish before the rows are read.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val mac = SimulatedWatch.macAddress
        // Each entry ran once, so each query expects exactly one row: oxygen 98 and glucose 5.2,
        // both under the watch's mac.
        assertEquals(listOf(98), RealmDatabase.db.query(BOModel::class, "mac == \$0", mac).find().map { it.bloodOxygen })
        assertEquals(listOf(5.2f), RealmDatabase.db.query(BloodGlucoseModel::class, "mac == \$0", mac).find().map { it.bloodGlucose })
    }
}
