package com.dradanor.orunningplus

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ble.ServiceUuids
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.boDeatails.day.BoDetailDayFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.TempRecordWriter
import com.dradanor.orunningplus.manager.VeepooManager
import com.veepoo.protocol.model.datas.SleepPrecisionData
import com.veepoo.protocol.model.datas.TimeData
import sleep.SleepDataListener
import app.database.RealmDatabase
import com.dradanor.db.model.HeartRateModel
import database.BloodOxygenData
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.FundoWatchFrames
import stubs.SimulatedWatch
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

@RunWith(RobolectricTestRunner::class)
class WatchSyncTest {
    private var screen: ActivityController<ConnectActivity>? = null

    /** The screen closes and the app disconnects the watch, so later tests start with no watch connected. */
    @After
    fun disconnect() {
        screen?.pause()?.stop()?.destroy()
        BleDeviceManager.instance.disconnect()
        // An OPlayer-link watch's unbind, unanswered on the link already closed, times out in 5 s and clears the
        // database (DisconnectTimerTask): here, not in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        SimulatedWatch.reset()
        leaveStoresEmpty()
    }

    /** Connects the stand-in watch as a MelriTec watch (or one advertising [service]) from the connect screen. */
    private fun connectFromConnectScreen(service: java.util.UUID = ServiceUuids.MELRITEC_SERVICE): ConnectActivity {
        SimulatedWatch.advertisedServices.add(service)
        screen = connectFromConnectScreen(SimulatedWatch.macAddress)
        return screen!!.get()
    }

    /** The simulated watch's night (deep and light minutes) as the today tab's sleep card shows it: hours, minutes. */
    private val nightShown = (SimulatedWatch.deepSleepMinutes + SimulatedWatch.lightSleepMinutes).let { listOf("${it / 60}", "${it % 60}") }

    /** The text of view [id] in the today tab's card of view type [type], scrolled into view. */
    private fun todayCardText(main: MainActivity, type: Int, id: Int): String {
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == type }
        cards.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        return cards.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(id).text.toString()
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
     * The limit brand's own connect screen, opened with the permissions granted, lists the watch its scan finds; the
     * watch tapped there is connected and the stored device is bound (which the limit Settings tab reads to show its card).
     */
    @Test
    fun limitConnectScreenScansAndBindsWatch() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        val limit = connectFromConnectScreen(LimitConnectActivity::class.java, { it.mDevices }, SimulatedWatch.macAddress)
        try {
            assertTrue(ManagerHolder.getSettingsManager().getDeviceInfo().isBind)
        } finally {
            limit.pause().stop().destroy()
        }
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
        val steps = RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == true", mac).find()
        assertEquals(listOf(SimulatedWatch.steps), steps.map { it.step })
        val rates = RealmDatabase.db.query<HeartRateModel>("mac == \$0 AND isHistory == true", mac).find()
        assertEquals(listOf(SimulatedWatch.heartRate), rates.map { it.hrValue })
        val night = RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().single()
        assertEquals(SimulatedWatch.deepSleepMinutes, night.deep)
        assertEquals(SimulatedWatch.lightSleepMinutes, night.light)
        assertTrue(RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().isNotEmpty())
    }

    /** The sync's today totals make the day's row the today tab reads: a later start shows the watch's steps, distance and calories there. */
    @Test
    fun syncedStepsShowOnTodayTab() {
        SimulatedWatch.steps = 7312
        try {
            connectFromConnectScreen()
            idleUntil(10) { RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", SimulatedWatch.macAddress).find().isNotEmpty() }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val rv = (main.get().fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
            val shown = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_summary_step) }
            assertEquals("7312", shown.single().text.toString())
            // The watch's distance (0.7 m a step) in km and calories (0.04 kcal a step) beside them, to two places.
            val card = shown.single().parent as android.view.View
            assertEquals(listOf("5.12", "292.48"), listOf(R.id.tv_summary_distance, R.id.tv_summary_calorie).map { card.findViewById<TextView>(it).text.toString() })
            // The day pages the card's distance and calories open sum the watch's hour records: the hour holds them too.
            val page = { button: Int ->
                card.findViewById<android.view.View>(button).performClick()
                val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                details.get().fragments[0].also { details.pause().stop().destroy() }
            }
            assertEquals("5.12", (page(R.id.ll_summary_distance) as DistanceDetailDayFragment).mBind.tvTotalDistance.text.toString())
            assertEquals("292.48", (page(R.id.ll_summary_calorie) as CaloriesDetailDayFragment).mBind!!.tvTotalCalories.text.toString())
            main.pause().stop().destroy()
        } finally {
            SimulatedWatch.steps = 4321
        }
    }

    /** A MelriTec watch on firmware 12.34 connects: the app reads the version from the watch's version info and keeps it with the watch. */
    @Test
    fun connectStoresWatchFirmwareVersion() {
        SimulatedWatch.firmwareVersion = "12.34"
        try {
            connectFromConnectScreen()
            idleUntil(5) { ManagerHolder.getSettingsManager().getDeviceInfo().version == "12.34" }
            assertEquals("12.34", ManagerHolder.getSettingsManager().getDeviceInfo().version)
        } finally {
            SimulatedWatch.firmwareVersion = "1.0.0"
        }
    }

    /**
     * A CRP watch (the CRP service and its 0xEA 0xFE service data in the advertisement) is listed, connected and synced:
     * its steps, heart rate and sleep are stored, and the today tab shows its steps and its night.
     */
    @Test
    fun crpWatchIsFoundConnectedAndSynced() {
        SimulatedWatch.serviceData = byteArrayOf(0xEA.toByte(), 0xFE.toByte(), 0, 0, 0, 0, 0, 0, 0)
        connectFromConnectScreen(ServiceUuids.CRP_SERVICE)
        assertEquals("DEVICE_CRP", ManagerHolder.getSettingsManager().getDeviceInfo().deviceType)
        val mac = SimulatedWatch.macAddress
        idleUntil(10) { RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().size >= 2 }
        assertEquals(SimulatedWatch.steps, RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().single().step)
        assertTrue(RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().any { it.hrValue == SimulatedWatch.heartRate })
        // Last night's stages as the watch reported them, light then deep.
        val stages = RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().map { it.sleepMode to it.value }
        assertTrue(stages.toString(), stages.containsAll(listOf(1 to SimulatedWatch.lightSleepMinutes, 2 to SimulatedWatch.deepSleepMinutes)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = (main.get().fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val shown = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_summary_step) }
        assertEquals(SimulatedWatch.steps.toString(), shown.single().text.toString())
        // The night's summary (light and deep minutes) on the sleep card.
        assertEquals(nightShown, listOf(todayCardText(main.get(), 2, ViewIds.tv_sleep_hour), todayCardText(main.get(), 2, ViewIds.tv_sleep_min)))
        main.pause().stop().destroy()
    }

    /**
     * An OPlayer watch tapped on the connect screen: the app opens its watch link, the watch answers its frames and the
     * screen moves on to the sync wait screen; the app's sync stores the watch's steps (today's hours and the day's
     * total), heart rate and sleep.
     */
    @Test
    fun oplayerWatchIsConnectedAndSynced() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.OPLAYER_SERVICE)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        screen = Robolectric.buildActivity(ConnectActivity::class.java).setup()
        val activity = screen!!.get()
        idleUntil(5) { activity.deviceList.isNotEmpty() }
        val list = activity.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device)
        val link = ManagerHolder.getSyncManager()
        val before = link.bleConnection?.bluetoothGatt // an earlier link's, if any
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        try {
            idleUntil(5) { link.bleConnection?.bluetoothGatt.let { it != null && it !== before } }
            answerOnLink(link.bleConnection.bluetoothGatt!!) // the watch answers on the link the app opened
            idleUntil(10) { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(SyncLoadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            val mac = ManagerHolder.getSettingsManager().getDeviceInfo().mac
            idleUntil(10) {
                RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().isNotEmpty() &&
                    RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().isNotEmpty()
            }
            // Today's hours, and the day's total the today tab reads (the watch's current count, sent after those hours).
            assertTrue(RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == true", mac).find().any { it.step == SimulatedWatch.steps })
            val day = RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().single()
            assertEquals(SimulatedWatch.steps, day.step)
            // Its distance in km and calories in kcal, as the today card shows them (0.7 m and 0.04 kcal a step).
            assertEquals(3.0247f, day.distance, 0.0001f)
            assertEquals(172.84f, day.calorie, 0.001f)
            assertTrue(RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().any { it.hrValue == SimulatedWatch.heartRate })
            val stages = RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().map { it.sleepMode to it.value }
            assertTrue(stages.toString(), stages.containsAll(listOf(1 to SimulatedWatch.lightSleepMinutes, 2 to SimulatedWatch.deepSleepMinutes)))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // past the app's check of the TX characteristic (2 s)
            assertEquals(2, link.bleConnection.connectionState) // the link is still up (its TX characteristic's notifications on)
        } finally {
            link.disconnect(false) // the app-wide watch link, for the next tests
        }
    }

    /**
     * A YC watch tapped on the connect screen: the app's YC link goes through the watch's handshake (time, function table,
     * chip scheme, device info) and reports it connected; the sync the app starts then stores what the YC manager keeps:
     * the watch's battery and firmware version, its current steps from the real-time sport data, and the heart rate and
     * last night from the watch's history, shown on the today tab after a later start.
     */
    @Test
    fun ycWatchIsConnectedAndSynced() {
        SimulatedWatch.firmwareVersion = "1.0.0"
        val activity = connectFromConnectScreen(ServiceUuids.YC_SERVICE)
        assertTrue(BleDeviceManager.instance.isConnected2)
        assertEquals(SyncLoadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val mac = SimulatedWatch.macAddress
        idleUntil(5) { RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().isNotEmpty() }
        assertEquals(SimulatedWatch.steps, RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().single().step)
        val saved = ManagerHolder.getSettingsManager().getDeviceInfo()
        assertEquals(listOf(SimulatedWatch.batteryLevel, "1.0"), listOf(saved.battery, saved.version))
        // The history the sync asks for (todayQuery's history callbacks): the heart rate and last night, which a later
        // start shows on the today tab.
        idleUntil(5) { RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().isNotEmpty() }
        assertEquals(listOf(SimulatedWatch.heartRate), RealmDatabase.db.query<HeartRateModel>("mac == \$0 AND isHistory == true", mac).find().map { it.hrValue })
        val stages = RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().map { it.sleepMode to it.value }
        assertTrue(stages.toString(), stages.containsAll(listOf(1 to SimulatedWatch.lightSleepMinutes, 2 to SimulatedWatch.deepSleepMinutes)))
        screen!!.pause().stop().destroy()
        screen = null
        val main = laterStart()
        assertEquals("${SimulatedWatch.heartRate}", todayCardText(main.get(), 80, ViewIds.tv_hr_line))
        assertEquals(nightShown, listOf(todayCardText(main.get(), 2, ViewIds.tv_sleep_hour), todayCardText(main.get(), 2, ViewIds.tv_sleep_min)))
        main.pause().stop().destroy()
    }

    /**
     * An MRD watch tapped on the connect screen connects on the app's MRD link; its sync stores the watch's day's steps,
     * heart rate and last night's stages and summary. Disconnecting it throws nothing and drops the link.
     */
    @Test
    fun mrdWatchIsConnectedSyncedAndDisconnected() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MRD_SERVICE)
        val link = ManagerHolder.getDataManager().bleConnection!!
        screen = connectFromConnectScreen(SimulatedWatch.macAddress) { link.bluetoothGatt }
        assertEquals("DEVICE_MRD", ManagerHolder.getSettingsManager().getDeviceInfo().deviceType)
        val mac = SimulatedWatch.macAddress
        idleUntil(20) { // the sync's answers come in any order (each request goes on its own timer)
            RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().isNotEmpty() &&
                RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().isNotEmpty() &&
                RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().isNotEmpty() &&
                RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().size >= 2
        }
        assertEquals(SimulatedWatch.steps, RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().single().step)
        assertTrue(RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().any { it.hrValue == SimulatedWatch.heartRate })
        val stages = RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().map { it.sleepMode to it.value }
        assertTrue(stages.toString(), stages.containsAll(listOf(1 to SimulatedWatch.lightSleepMinutes, 2 to SimulatedWatch.deepSleepMinutes)))
        val night = RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().single()
        assertEquals(SimulatedWatch.deepSleepMinutes to SimulatedWatch.lightSleepMinutes, night.deep to night.light)
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the close step, a second later
        assertEquals(3, link.connectionState)
    }

    /**
     * The other kinds of watch the scan tells apart, each connected from the connect screen as the simulated watch
     * advertising its kind's service: the sync stores the watch's steps, heart rate and night, and a later start shows
     * them on the today tab's cards.
     */
    @Test
    fun eachKindConnectedFromTheConnectScreenShowsItsDayOnTheTodayTab() {
        for (kind in listOf(ServiceUuids.VEEPOO_SERVICE, ServiceUuids.JRING_SERVICE, ServiceUuids.CRP_SERVICE, ServiceUuids.POINTER_SERVICE)) {
            // The CRP ring: the CRP service with the ring's service data (first byte 0xD0).
            if (kind == ServiceUuids.CRP_SERVICE) SimulatedWatch.serviceData = byteArrayOf(0xD0.toByte(), 0, 0, 0, 0, 0, 0, 0, 0)
            // The ring's SDK is a service the ring manager binds (SampleBleService): created for real.
            if (kind == ServiceUuids.JRING_SERVICE) System.setProperty("robolectric.bindRealServices", "true")
            SimulatedWatch.advertisedServices.add(kind)
            screen = connectFromConnectScreen(SimulatedWatch.macAddress)
            val mac = SimulatedWatch.macAddress
            idleUntil(15) {
                RealmDatabase.db.query<SleepModel>("mac == \$0 AND subsection == false", mac).find().isNotEmpty() &&
                    RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().isNotEmpty()
            }
            // The JRing's day row holds the ring's distance (km) and calories (kcal) beside its steps.
            if (kind == ServiceUuids.JRING_SERVICE) RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().single()
                .let { assertEquals(listOf(SimulatedWatch.steps * 7 / 10 / 1000f, (SimulatedWatch.steps * 4 / 100).toFloat()), listOf(it.distance, it.calorie)) }
            val rates = RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().map { it.hrValue.toString() }
            screen!!.pause().stop().destroy()
            screen = null

            val main = laterStart()
            val text = { type: Int, id: Int -> todayCardText(main.get(), type, id) }
            assertEquals("$kind", "${SimulatedWatch.steps}", text(70, R.id.tv_summary_step))
            // The heart rate card stands in the heart health group card (80).
            assertTrue("$kind", text(80, ViewIds.tv_hr_line) in rates)
            // The Veepoo watch's day also holds its half-hour doze, a precise record of its own, in the day's total.
            val slept = SimulatedWatch.deepSleepMinutes + SimulatedWatch.lightSleepMinutes + if (kind == ServiceUuids.VEEPOO_SERVICE) 30 else 0
            assertEquals("$kind", listOf("${slept / 60}", "${slept % 60}"), listOf(text(2, ViewIds.tv_sleep_hour), text(2, ViewIds.tv_sleep_min)))
            main.pause().stop().destroy()
            // The watch is reset as deleting it in My devices does, so the next kind starts with none.
            BleDeviceManager.instance.resetDevice()
            shadowOf(Looper.getMainLooper()).idle()
            ManagerHolder.getSyncManager().disconnect(false) // the app-wide watch link (the Pointer watch's), for the next kind and tests
            // The app syncs an OPlayer-link watch at most once in 10 s (todayQuery): the next one is connected later than that.
            ManagerHolder.getOplayerManager().lastCounter = 0
            System.clearProperty("robolectric.bindRealServices")
            SimulatedWatch.reset()
            leaveStoresEmpty()
        }
    }

    /**
     * A Fundo watch tapped on the connect screen: the watch answers the bind command the app sends once connected, the
     * screen moves on to the sync wait screen, and the sync stores the watch's steps, heart rate, night and blood
     * oxygen: a later start shows the first three on the today tab, and the blood-oxygen page shows its reading.
     */
    @Test
    fun fundoWatchIsConnectedAndSynced() {
        val activity = connectFromConnectScreen(ServiceUuids.FUNDO_SERVICE)
        idleUntil(5) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SyncLoadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("DEVICE_FUNDO", ManagerHolder.getSettingsManager().getDeviceInfo().deviceType)
        val mac = SimulatedWatch.macAddress
        idleUntil(10) {
            RealmDatabase.db.query<BloodOxygenData>().find().isNotEmpty() &&
                RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", mac).find().isNotEmpty() &&
                RealmDatabase.db.query<HeartRateModel>("mac == \$0", mac).find().isNotEmpty() &&
                RealmDatabase.db.query<SleepModel>("mac == \$0 AND subsection == false", mac).find().isNotEmpty()
        }
        assertEquals(listOf(SimulatedWatch.bloodOxygen), RealmDatabase.db.query<BloodOxygenData>().find().map { it.value })
        assertTrue(RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == true", mac).find().any { it.step == SimulatedWatch.steps })
        screen!!.pause().stop().destroy()
        screen = null

        val main = laterStart()
        val text = { type: Int, id: Int -> todayCardText(main.get(), type, id) }
        assertEquals("${SimulatedWatch.steps}", text(70, R.id.tv_summary_step))
        assertEquals("${SimulatedWatch.heartRate}", text(80, ViewIds.tv_hr_line))
        assertEquals(nightShown, listOf(text(2, ViewIds.tv_sleep_hour), text(2, ViewIds.tv_sleep_min)))
        main.pause().stop().destroy()
        // The blood-oxygen page, as the heart health screen opens it.
        val details = Robolectric.buildActivity(DetailsActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 4)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("${SimulatedWatch.bloodOxygen}", (details.get().fragments[0] as BoDetailDayFragment).mBind.tvLatestValue.text.toString())
        details.pause().stop().destroy()
    }

    /**
     * A Fundo watch's answer to the app's steps sync (its hourly steps, 0xA3) arriving split over two BLE chunks is
     * reassembled and parsed as one frame: the hour's count is stored (DeviceConnectListener's split-frame fault).
     */
    @Test
    fun fundoStepsAnswerSplitOverTwoChunksIsStored() {
        connectFromConnectScreen(ServiceUuids.FUNDO_SERVICE)
        val mac = SimulatedWatch.macAddress
        val hours = { RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == true", mac).find().map { it.step } }
        idleUntil(10) { SimulatedWatch.steps in hours() }
        RealmDatabase.db.writeBlocking { delete(query<StepModel>("mac == \$0 AND isHistory == true", mac)) }
        // The watch's answer to the app's own steps request, cut in two as a 20-byte BLE notification and the rest.
        val request = SimulatedWatch.written.last { it[1].toInt() == 0x16 && String(it, 4, it.size - 4).startsWith("3;") }
        val frame = FundoWatchFrames.answer(request).first { it[10] == 0xA3.toByte() }
        val listener = (ManagerHolder.getUserManager().deviceBusiness as FunDoDeviceManager).bleListener
        listOf(frame.copyOfRange(0, 20), frame.copyOfRange(20, frame.size)).forEach { listener.onCommand_d2a(it) }
        idleUntil(5) { hours().isNotEmpty() }
        assertEquals(listOf(SimulatedWatch.steps), hours())
    }

    /**
     * A watch's body temperature of 36.5 °C, stored as the sync stores it: the today tab's temperature card shows the
     * reading's time in its time line and the reading's zone (normal) below it.
     */
    @Test
    fun temperatureCardShowsTheReadingsTimeAndZone() {
        val mac = SimulatedWatch.macAddress
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_VEEPOO" } }
        SharedPrefsUtils.putValue(-1L, "oplayer_device_function_long")
        val at = java.util.Date(System.currentTimeMillis() / 1000 * 1000 - 60_000)
        RealmDatabase.db.writeBlocking(TempRecordWriter(mac, at, 36.5f, kotlin.jvm.internal.Ref.BooleanRef(), 0))
        val main = laterStart()
        val text = { id: Int -> todayCardText(main.get(), 3, id) }
        assertEquals(listOf(DateUtils.formatDateTime(at), main.get().getString(StringRes.temp_nomal)),
            listOf(text(ViewIds.tv_last_temp_time), text(ViewIds.tv_temp_zone)))
        main.pause().stop().destroy()
    }

    /**
     * A Veepoo watch's day read holding one precise record (a night from 23:00, 120 minutes deep then 300 light), as the
     * watch's SDK hands it to the app's sleep listener: the night's minute rows and its summary are stored.
     */
    @Test
    fun veepooDayWithOnePreciseRecordStoresThatNight() {
        val mac = SimulatedWatch.macAddress
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_VEEPOO" } }
        val at = { daysAgo: Int, hour: Int -> java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysAgo) }
            .let { TimeData(it[java.util.Calendar.YEAR], it[java.util.Calendar.MONTH] + 1, it[java.util.Calendar.DAY_OF_MONTH], hour, 0, 0) } }
        val night = SleepPrecisionData().apply {
            sleepDown = at(1, 23); sleepUp = at(0, 6)
            deepSleepTime = 120; lowSleepTime = 300; allSleepTime = 420; sleepLine = "0".repeat(120) + "1".repeat(300)
        }
        SleepDataListener(true, ArrayList(), ArrayList(), VeepooManager.instance).apply {
            onSleepDataChange(night.date, night)
            onReadSleepComplete()
        }
        idleUntil(5) { RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().isNotEmpty() }
        val summary = RealmDatabase.db.query<SleepTypeInfo>("mUid == \$0", mac).find().single()
        assertEquals(120 to 300, summary.deep to summary.light)
        assertTrue(RealmDatabase.db.query<SleepModel>("mac == \$0", mac).find().isNotEmpty())
    }

    /** Starts the app again after its first run: the splash, then the main screen it opens on the today tab. */
    private fun laterStart(): ActivityController<MainActivity> {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * A watch that reports its functions (the Veepoo watch) is synced: the today tab shows its cards on every later
     * start, not on the first only (the card mask the first stores is not the home style).
     */
    @Test
    fun todayTabShowsItsCardsOnEveryStartAfterTheWatchReportedItsFunctions() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.VEEPOO_SERVICE)
        screen = connectFromConnectScreen(SimulatedWatch.macAddress)
        idleUntil(15) { RealmDatabase.db.query<SleepModel>("mac == \$0 AND subsection == false", SimulatedWatch.macAddress).find().isNotEmpty() }
        assertTrue(SharedPrefsUtils.getLong("oplayer_device_function_long", 0L) != 0L)
        for (start in 1..2) {
            val main = laterStart()
            assertEquals("start $start", "${SimulatedWatch.steps}", todayCardText(main.get(), 70, R.id.tv_summary_step))
            main.pause().stop().destroy()
        }
    }

    /** A Pointer watch's day totals (km and kcal, as floats) show on the today tab to two places, as the app's other screens show them. */
    @Test
    fun pointerWatchDayTotalsShowRoundedOnTodayTab() {
        SimulatedWatch.steps = 4421 // 3.0947 km, 176.84 kcal
        try {
            SimulatedWatch.advertisedServices.add(ServiceUuids.POINTER_SERVICE)
            screen = connectFromConnectScreen(SimulatedWatch.macAddress)
            idleUntil(15) { RealmDatabase.db.query<StepModel>("mac == \$0 AND isHistory == false", SimulatedWatch.macAddress).find().isNotEmpty() }
            val main = laterStart()
            assertEquals(listOf("3.09", "176.84"), listOf(R.id.tv_summary_distance, R.id.tv_summary_calorie).map { todayCardText(main.get(), 70, it) })
            main.pause().stop().destroy()
        } finally {
            ManagerHolder.getSyncManager().disconnect(false) // the app-wide watch link, for the next tests
            ManagerHolder.getOplayerManager().lastCounter = 0
            SimulatedWatch.steps = 4321
        }
    }

    /** The MRD watch's heart rate (its record's date and time) shows on the today tab at the time the watch measured it. */
    @Test
    fun mrdHeartRateShowsItsTimeOnTodayTab() {
        val from = System.currentTimeMillis() / 60000
        SimulatedWatch.advertisedServices.add(ServiceUuids.MRD_SERVICE)
        val link = ManagerHolder.getDataManager().bleConnection!!
        screen = connectFromConnectScreen(SimulatedWatch.macAddress) { link.bluetoothGatt }
        idleUntil(20) { RealmDatabase.db.query<HeartRateModel>("mac == \$0", SimulatedWatch.macAddress).find().isNotEmpty() }
        val minutes = (from..System.currentTimeMillis() / 60000).map { java.text.SimpleDateFormat("HH:mm").format(java.util.Date(it * 60000)) }
        val main = laterStart()
        val shown = todayCardText(main.get(), 80, ViewIds.tv_last_hr_time)
        assertTrue("$shown not in $minutes", shown in minutes)
        main.pause().stop().destroy()
    }

    /**
     * The limit brand's main screen (MainActivity under that build's package name) opens after a watch synced: its
     * Today page lists the heart rate card with the watch's reading.
     */
    @Test
    fun limitMainScreenListsTheSyncedHeartRate() {
        connectFromConnectScreen()
        idleUntil(15) { RealmDatabase.db.query<HeartRateModel>("mac == \$0", SimulatedWatch.macAddress).find().isNotEmpty() }
        val main = limitMainScreen()
        val cards = (main.get().fragments[MainActivity.INITIAL_TAB_INDEX] as RalmeMexFragment).mBind.recycle
        val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 1 }
        assertEquals("${SimulatedWatch.heartRate}", cards.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(ViewIds.tv_hr_line).text.toString())
        main.pause().stop().destroy()
    }

    /** On the limit brand's Today page (no watch), a touch on the steps picture beside the ring's steps opens the steps day page. */
    @Test
    fun limitTodayStepsControlOpensTheStepsDayPage() {
        val main = limitMainScreen()
        val steps = (main.get().fragments[MainActivity.INITIAL_TAB_INDEX] as RalmeMexFragment).mBind.screenIv
        steps.requestRectangleOnScreen(Rect(0, 0, steps.width, steps.height), true)
        tapAtCentre(steps)
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(LimitDetailsActivity::class.java.name, opened?.component?.className)
        assertEquals(70, opened.getIntExtra("TodayDataType", 0))
        main.pause().stop().destroy()
    }

    /** The limit brand's main screen: MainActivity under that build's package name. */
    private fun limitMainScreen(): ActivityController<MainActivity> {
        val limit = "com.timeproducts.limitsmart"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = limit })
        val main = Robolectric.buildActivity(MainActivity::class.java)
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.let { base ->
            base.set(main.get(), object : ContextWrapper(base.get(main.get()) as Context) { override fun getPackageName() = limit })
        }
        main.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }
}
