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
}
