package com.dradanor.orunningplus

import android.os.Looper
import ble.ServiceUuids
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import app.database.RealmDatabase
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SleepTypeInfo
import com.dradanor.db.model.StepModel
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import android.widget.TextView
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils

@RunWith(RobolectricTestRunner::class)
class WatchSyncTest {
    private var screen: ActivityController<ConnectActivity>? = null

    /** The screen closes and the app disconnects the watch, so later tests start with no watch connected. */
    @After
    fun disconnect() {
        screen?.pause()?.stop()?.destroy()
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        leaveStoresEmpty()
    }

    /** Connects the stand-in watch as a MelriTec watch from the connect screen. */
    private fun connectFromConnectScreen(): ConnectActivity {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        screen = connectFromConnectScreen(SimulatedWatch.macAddress)
        return screen!!.get()
    }

    /**
     * Tapping the found watch on the connect screen connects it: the app's manager reports it connected, the saved
     * device is it, and the app goes on to the sync wait screen and from there to the main screen.
     */
    @Test
    fun connectScreenConnectsWatch() {
        val activity = connectFromConnectScreen()
        assertTrue(BleDeviceManager.instance.isConnected2)
        val saved = ManagerHolder.getSettingsManager().getDeviceInfo()
        assertEquals(SimulatedWatch.macAddress, saved.deviceAddress)
        assertEquals("DEVICE_MELRITEC", saved.deviceType)
        assertTrue(saved.isConnect)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SyncLoadingActivity::class.java.name, next.component!!.className)
        val loading = Robolectric.buildActivity(SyncLoadingActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21))
        assertEquals(MainActivity::class.java.name, shadowOf(loading.get()).nextStartedActivity.component!!.className)
        loading.pause().stop().destroy()
    }

    /**
     * After the connect the app syncs the watch's history through its own parser: the hour's steps, the heart rate,
     * and last night's sleep, which the app sums from the watch's 30-minute stages into deep and light minutes.
     */
    @Test
    fun syncWritesStepsHeartRateAndSleep() {
        connectFromConnectScreen()
        val mac = SimulatedWatch.macAddress
        idleUntil(10) { RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().isNotEmpty() }
        val steps = RealmDatabase.db.query<StepModel>("mac == \$0", mac).find()
        assertEquals(listOf(SimulatedWatch.steps), steps.map { it.step })
        val rates = RealmDatabase.db.query<HeartRateModel>("mac == \$0 AND isHistory == true", mac).find()
        assertEquals(listOf(SimulatedWatch.heartRate), rates.map { it.hrValue })
        val night = RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().single()
        assertEquals(SimulatedWatch.deepSleepMinutes, night.deep)
        assertEquals(SimulatedWatch.lightSleepMinutes, night.light)
        assertTrue(RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().isNotEmpty())
    }

    /**
     * The other kinds of watch the scan tells apart, each connected from the connect screen as the simulated watch
     * advertising its kind's service: the sync stores the watch's steps, heart rate and night, and a later start shows
     * them on the today tab's cards.
     */
    @Test
    fun eachKindConnectedFromTheConnectScreenShowsItsDayOnTheTodayTab() {
        for (kind in listOf(ServiceUuids.VEEPOO_SERVICE, ServiceUuids.JRING_SERVICE)) {
            // The ring's SDK is a service the ring manager binds (SampleBleService): created for real.
            if (kind == ServiceUuids.JRING_SERVICE) System.setProperty("robolectric.bindRealServices", "true")
            SimulatedWatch.advertisedServices.add(kind)
            screen = connectFromConnectScreen(SimulatedWatch.macAddress)
            val mac = SimulatedWatch.macAddress
            idleUntil(15) { RealmDatabase.db.query<SleepModel>("mac == \$0 AND subsection == false", mac).find().isNotEmpty() }
            val rates = RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().map { it.hrValue.toString() }
            screen!!.pause().stop().destroy()
            screen = null

            SharedPrefsUtils.putValue(false, "IS_FIRST")
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val cards = (main.get().fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
            val card = { type: Int ->
                val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == type }
                cards.scrollToPosition(at)
                shadowOf(Looper.getMainLooper()).idle()
                cards.findViewHolderForAdapterPosition(at)!!.itemView
            }
            val text = { type: Int, id: Int -> card(type).findViewById<TextView>(id).text.toString() }
            assertEquals("$kind", "${SimulatedWatch.steps}", text(70, R.id.tv_summary_step))
            // The heart rate card stands in the heart health group card (80).
            assertTrue("$kind", text(80, ViewIds.tv_hr_line) in rates)
            val night = SimulatedWatch.deepSleepMinutes + SimulatedWatch.lightSleepMinutes
            assertEquals("$kind", listOf("${night / 60}", "${night % 60}"), listOf(text(2, ViewIds.tv_sleep_hour), text(2, ViewIds.tv_sleep_min)))
            main.pause().stop().destroy()
            // The watch is reset as deleting it in My devices does, so the next kind starts with none.
            BleDeviceManager.instance.resetDevice()
            shadowOf(Looper.getMainLooper()).idle()
            System.clearProperty("robolectric.bindRealServices")
            SimulatedWatch.reset()
            leaveStoresEmpty()
        }
    }
}
