package com.dradanor.orunningplus.function.advanced

import android.content.Intent
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.function.main.icMiraRio.DeviceInfomationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.HealthRecordQuery
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchOrientationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.BluetoothCallActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.VibrationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import com.dradanor.orunningplus.function.advanced.universalSettings.UniversalSettingsActivity
import android.app.Activity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.BleUuids
import bleutils.ByteHexUtils
import util.DateFormatUtils
import org.junit.Test
import com.dradanor.orunningplus.manager.BleCommandManager
import stubs.SimulatedWatch
import com.dradanor.orunningplus.leaveStoresEmpty
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dradanor.orunningplus.service.BleService
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.tapWord
import com.dradanor.orunningplus.tapAtCentre
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import android.widget.TextView
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.suke.widget.SwitchButton
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import ble.ServiceUuids
import com.crrepa.ble.conn.bean.CRPAlarmInfo
import com.veepoo.protocol.model.settings.TextAlarm2Setting

@RunWith(RobolectricTestRunner::class)
class WatchSettingsHubTest {
    /** The watch link is app-wide: leave it disconnected, and the stores empty. */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        leaveStoresEmpty()
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The settings tab opens the hub and the other settings screens. With no watch, the hub's device row says so and opens nothing; with the OPlayer watch connected it opens the device screen, which shows the bound watch, and its other rows open their screens (a vibration mode reaches the watch); a reminder saved on its set screen reaches the watch, and the wearing hand is kept. */
    @Test
    fun hubOpensDeviceInfoAndReminderIsSent() {
        // The wearing hand, chosen with no Topstep watch connected: kept, and shown.
        val wear = Robolectric.buildActivity(WatchOrientationActivity::class.java).setup().get()
        wear.mBind.wearOrientationLayout.performClick()
        assertTrue(SharedPrefsUtils.getBoolean("WATCH_WEAR", false))
        assertEquals(View.VISIBLE, wear.mBind.wearOrientationView.visibility)

        // The settings tab's watch, health, application and law rows open their screens; the hub is the first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.mBind.bnvMain.findViewById<View>(R.id.tab_settings).performClick()
        settle()
        val tab = main.getSettingsFragment() as SettingsFragment
        val fromTab = listOf(tab.mBind.O0, tab.mBind.A, tab.mBind.H, tab.mBind.G).map {
            it.performClick()
            shadowOf(main).nextStartedActivity
        }
        assertEquals(listOf(WatchSettingsActivity::class.java, HealthSettingsActivity::class.java, ApplicationSettingsActivity::class.java,
            LawSettingsActivity::class.java).map { it.name }, fromTab.map { it.component!!.className })
        fromTab.drop(1).forEach { @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup() }
        val hub = Robolectric.buildActivity(WatchSettingsActivity::class.java, fromTab[0]).setup().get()
        hub.mBind.layoutM.performClick()
        assertEquals(hub.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(hub).nextStartedActivity)

        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch { deviceName = "Sim Watch" }
        // The row as shown: the one labelled "Device information" (its label inside it) is the one the hub handles.
        val shown = ArrayList<View>().also { hub.window.decorView.findViewsWithText(it, hub.getString(R.string.watch_settings_text_m), View.FIND_VIEWS_WITH_TEXT) }
        (shown.single().parent as View).performClick()
        val opened = shadowOf(hub).nextStartedActivity
        assertEquals(DeviceInfomationActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(DeviceInfomationActivity::class.java, opened).setup().get()
        assertEquals("Sim Watch", info.mBind.tvDeviceName.text.toString())

        // The rows that WatchSettingsClickListener serves, and the display row, open their screens (do not disturb as RemindType 3).
        val rows = mapOf(R.id.rl_ic_settings_vibration to VibrationActivity::class.java, R.id.ll_ic_watch_orientation to WatchOrientationActivity::class.java,
            R.id.rl_ic_settings_setting to UniversalSettingsActivity::class.java, R.id.rl_ic_newTypeSetting_reminder to RemindSettingsActivity::class.java,
            R.id.rl_ic_settings_wake_up to GestureActivity::class.java, R.id.rl_ic_settings_disturb to ReminderSetActivity::class.java,
            R.id.rl_ic_settings_bt_call to BluetoothCallActivity::class.java, hub.mBind.layoutV.id to DeviceDisplayActivity::class.java)
        val screens = rows.map { (id, screen) ->
            hub.findViewById<View>(id).performClick()
            val intent = shadowOf(hub).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            Robolectric.buildActivity(screen, intent).setup().get()
        }
        assertEquals(3, (screens[5] as ReminderSetActivity).remindType)
        // Raise to wake, switched on in the gesture screen: kept.
        (screens[4] as GestureActivity).mBind.wristSwitch.isChecked = true
        assertTrue(SharedPrefsUtils.getBoolean("IS_WRIST", false))
        // Vibration: the short mode chosen is kept and sent as the app's packet.
        (screens[0] as VibrationActivity).mBind.longLayout.performClick()
        settle()
        assertEquals(1, SharedPrefsUtils.getInt("device_vibration_mode", 0))
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(2, -14, byteArrayOf(1)), gatt.latestWrittenBytes)

        // Do not disturb (RemindType 6), switched on and saved.
        val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 6)).setup().get()
        set.mBind.c.f.isChecked = true
        set.mBind.a.e.performClick()
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(6, 0x64, byteArrayOf(1, 0, 0, 23, 59)), gatt.latestWrittenBytes)
    }

    /** The hub's do-not-disturb page shows its title and a Save on the right: start and end times picked on its wheels, that Save stores them. */
    @Test
    fun disturbTimesPickedAreStoredByTheShownSave() {
        connectWatchLink()
        settle()
        bindOPlayerWatch()
        val hub = Robolectric.buildActivity(WatchSettingsActivity::class.java).setup().visible().get()
        tapShown(hub.findViewById(R.id.rl_ic_settings_disturb))
        val set = Robolectric.buildActivity(ReminderSetActivity::class.java, shadowOf(hub).nextStartedActivity).setup().visible().get()
        assertTrue(views(set.mBind.a.root).any { it is TextView && it.isShown && it.text == set.getString(R.string.settings_disturb) })
        for ((time, hour, minute) in listOf(Triple(set.mBind.c.o, 22, 30), Triple(set.mBind.c.h, 7, 15))) {
            tapShown(time)
            pick(set, hour, minute)
        }
        tapWord(set.window.decorView, set.getString(R.string.reminders_save))
        settle()
        val row = RealmDatabase.db.query<RemindModel>("bleMac == \$0 AND remindType == 3", SimulatedWatch.macAddress).find().single()
        assertEquals(listOf(22, 30, 7, 15), listOf(row.startHour, row.startMinute, row.endHour, row.endMinute))
    }

    /** With the OPlayer watch connected, the hub's Find watch posts the command that BleService sends as the find frame (5/0x50). */
    @Test
    fun findWatchRowSendsTheFindFrame() {
        Robolectric.buildService(BleService::class.java).create()
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        val hub = Robolectric.buildActivity(WatchSettingsActivity::class.java).setup().visible().get()
        fun row(label: Int) = ArrayList<View>().also { hub.window.decorView.findViewsWithText(it, hub.getString(label), View.FIND_VIEWS_WITH_TEXT) }.single()
        (row(R.string.watch_settings_text_p).parent as View).performClick()
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(5, 0x50), gatt.latestWrittenBytes)
    }

    /** The vibration screen's rows show the word of the mode a tap sets, and the row tapped is marked as the set one. */
    @Test
    fun vibrationRowsShowTheirModeAndTheSetOne() {
        val screen = Robolectric.buildActivity(VibrationActivity::class.java).setup().visible().get()
        val rows = with(screen.mBind) { listOf(shortLayout to shortLabel, longLayout to longLabel, offLayout to offLabel) }
        assertEquals(listOf("Off", "Short vibration", "Long vibration"), rows.map { it.second.text.toString() })
        assertTrue(rows.all { it.first.height > 0 })
        screen.mBind.offLayout.performClick()
        assertEquals(2, SharedPrefsUtils.getInt("device_vibration_mode", 0))
        val marks = with(screen.mBind) { listOf(shortCheck, longCheck, offCheck) }.map { shadowOf(it.background).createdFromResId }
        assertEquals(listOf(R.drawable.check_unselect, R.drawable.check_unselect, R.drawable.unit_select), marks)
    }

    /** Opening the vibration screen asks the watch (2/0xF4); its answer (0xF5) carries the mode it was last given, which the screen marks. */
    @Test
    fun vibrationScreenMarksTheWatchsMode() {
        connectWatchLink()
        settle()
        bindOPlayerWatch()
        Robolectric.buildActivity(VibrationActivity::class.java).setup().get().mBind.offLayout.performClick() // long vibration (2) sent
        settle()
        SharedPrefsUtils.putValue(0, "device_vibration_mode") // as on another phone: nothing kept here
        val screen = Robolectric.buildActivity(VibrationActivity::class.java).setup().get()
        settle()
        assertEquals(2, SharedPrefsUtils.getInt("device_vibration_mode", 0))
        assertEquals(R.drawable.unit_select, shadowOf(screen.mBind.offCheck.background).createdFromResId)
    }

    /**
     * Drink (RemindType 2) and sedentary (0) reminders, switched on and saved, reach the watch with their week (every day) and interval (the sedentary
     * one as picked); a blood-pressure reminder (8), which this watch has no command for, sends nothing (not the alarm list).
     */
    @Test
    fun drinkAndSedentaryRemindersReachTheWatchBloodPressureSendsNothing() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        val drink = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 2)).setup().get()
        drink.duration = 90
        drink.mBind.c.f.isChecked = true
        drink.mBind.a.e.performClick()
        settle()
        // On, 00:00 to 23:59, the seven days as one byte (0x7F), 90 minutes low byte first.
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(2, 40, byteArrayOf(1, 0, 0, 23, 59, 0x7F, 90, 0)), gatt.latestWrittenBytes)

        val sedentary = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 0)).setup().get()
        sedentary.duration = 150
        sedentary.mBind.c.f.isChecked = true
        sedentary.mBind.a.e.performClick()
        settle()
        // On, hours 0 to 23, the week, 150 minutes (0x96), the screen's threshold 2.
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(2, 37, byteArrayOf(1, 0, 23, 0x7F, -106, 0, 2, 0)), gatt.latestWrittenBytes)

        // Blood pressure (8), saved: nothing is sent, so the watch's alarms stay as they were.
        val bloodPressure = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 8)).setup().get()
        settle()
        val sent = linkWrites.size
        bloodPressure.mBind.c.f.isChecked = true
        bloodPressure.mBind.a.e.performClick()
        settle()
        assertEquals(emptyList<String>(), linkWrites.drop(sent).map { ByteHexUtils.toHexString(it) })
    }

    /** After the firmware report's default reminder, drink, blood-pressure (8) and sedentary reminders saved in turn keep a row each, with their own intervals. */
    @Test
    fun eachReminderKindKeepsItsRow() {
        connectWatchLink()
        settle()
        (bindOPlayerWatch() as BleCommandManager).dataCallback.dispatch(20, 19, arrayOf<Any>("1.0.0", 0, 0))
        for ((kind, minutes) in listOf(2 to 120, 8 to 60, 0 to 90)) {
            val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", kind)).setup().get()
            set.duration = minutes
            set.mBind.c.f.isChecked = true
            set.mBind.a.e.performClick()
            settle()
        }
        val rows = RealmDatabase.db.query<RemindModel>("bleMac == \$0", SimulatedWatch.macAddress).find()
        assertEquals(listOf(1 to 30, 2 to 120, 8 to 60, 0 to 90), rows.map { it.remindType to it.duration })
    }

    /** Each firmware report of the OPlayer watch looks for its default reminder and adds it only when missing: three reports keep one. */
    @Test
    fun firmwareReportsKeepOneDefaultReminder() {
        connectWatchLink()
        settle()
        val manager = bindOPlayerWatch() as BleCommandManager
        repeat(3) { manager.dataCallback.dispatch(20, 19, arrayOf<Any>("1.0.0", 0, 0)) }
        settle()
        assertEquals(1, RealmDatabase.db.query<RemindModel>("bleMac == \$0 AND remind == 1 AND type == 1", SimulatedWatch.macAddress).find().size)
    }

    /** The health settings' Health monitoring row opens the reminder list, which shows the heart-rate reminder the watch's firmware report adds, then sedentary and drinking. */
    @Test
    fun healthMonitoringListsTheWatchsReminders() {
        watchWithHeartRateReminder()
        val screen = openHealthMonitoring()
        val titles = views(screen.mBind.rvTime).filter { it.id == R.id.tv_time_setting_type }.map { (it as TextView).text.toString() }
        assertEquals(listOf(R.string.settings_hr, R.string.settings_sedentary, R.string.settings_drinking).map { screen.getString(it) }, titles)
    }

    /**
     * Sedentary (08:15 to 18:45, 50 min) and drink water (09:30 to 20:10, 40 min) reminders saved on through their set pages are listed on in
     * Health monitoring, with their intervals and times; the watch's default heart-rate reminder shows the interval it stores (30 min).
     */
    @Test
    fun healthMonitoringListsRemindersSavedOnTheirSetPages() {
        watchWithHeartRateReminder()
        saveOnSetPages(0 to listOf(8, 15, 18, 45, 50), 2 to listOf(9, 30, 20, 10, 40))
        val screen = openHealthMonitoring()
        val rows = (0 until 3).map { screen.mBind.rvTime.findViewHolderForAdapterPosition(it) as TimeSettingAdapter.SettingViewHolder }
        assertEquals(listOf(R.string.settings_hr, R.string.settings_sedentary, R.string.settings_drinking).map { screen.getString(it) }, rows.map { it.typeText.text.toString() })
        assertEquals(listOf(true, true, true), rows.map { it.switchButton.isChecked && it.simpleLayout.isShown && it.startTimeText.isShown })
        assertEquals(listOf("30 min", "50 min", "40 min"), rows.map { it.intervalText.text.toString() })
        assertEquals(listOf("08:15", "18:45", "09:30", "20:10"), rows.drop(1).flatMap { listOf(it.startTimeText, it.endTimeText) }.map { it.text.toString() })
    }

    /** Reminders switched on and saved on their set pages: each RemindType with its start hour and minute, end hour and minute, and minutes. */
    private fun saveOnSetPages(vararg kinds: Pair<Int, List<Int>>) {
        for ((kind, picked) in kinds) {
            val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", kind)).setup().visible().get()
            set.startHour = picked[0]; set.startMinute = picked[1]; set.endHour = picked[2]; set.endMinute = picked[3]; set.duration = picked[4]
            set.mBind.c.f.isChecked = true
            tapWord(set.window.decorView, set.getString(R.string.reminders_save))
            settle()
        }
    }

    /**
     * Sedentary (09:10 to 17:55, 30 min) and drink water (08:20 to 22:40, 50 min) saved on their set pages, then their intervals changed on Health
     * monitoring, opened for each, sedentary's to 60 and drink water's to 40: each edit sends its kind's command with its new interval, and the
     * list shows both so.
     */
    @Test
    fun healthMonitoringEditChangesThatReminderOnly() {
        watchWithHeartRateReminder()
        saveOnSetPages(0 to listOf(9, 10, 17, 55, 30), 2 to listOf(8, 20, 22, 40, 50))
        val sent = listOf(1 to 5, 2 to 3).map { (row, item) -> // rows 1 sedentary, 2 drink water; items 10, 20 ... 60
            val screen = openHealthMonitoring()
            tapShown((screen.mBind.rvTime.findViewHolderForAdapterPosition(row) as TimeSettingAdapter.SettingViewHolder).intervalLayout)
            val before = linkWrites.size
            pick(screen, item)
            linkWrites.drop(before).firstOrNull()
        }
        // Sedentary's command (2/0x25): on, hours 9 to 17, every 60 minutes; drink water's (2/0x28): on, 08:20 to 22:40, every 40 minutes; every
        // day (0x7f), as the set pages send them.
        val health = ManagerHolder.getHealthManager()
        assertEquals(listOf(health.buildCommand(2, 37, byteArrayOf(1, 9, 17, 0x7f, 60, 0, 0, 0)),
            health.buildCommand(2, 40, byteArrayOf(1, 8, 20, 22, 40, 0x7f, 40, 0))).map { ByteHexUtils.toHexString(it) },
            sent.map { it?.let { ByteHexUtils.toHexString(it) } })
        val again = openHealthMonitoring().mBind.rvTime
        val rows = (1..2).map { again.findViewHolderForAdapterPosition(it) as TimeSettingAdapter.SettingViewHolder }
        assertEquals(listOf("true 09:10-17:55 60 min", "true 08:20-22:40 40 min"),
            rows.map { "${it.switchButton.isChecked} ${it.startTimeText.text}-${it.endTimeText.text} ${it.intervalText.text}" })
    }

    /** A sedentary reminder switched on and saved on its set page reaches a CRP watch on, with its 60-minute period. */
    @Test
    fun sedentaryReminderSavedOnReachesACrpWatchOn() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(DeviceInfoModel().apply { deviceType = "DEVICE_CRP"; deviceAddress = SimulatedWatch.macAddress; mac = SimulatedWatch.macAddress })
        }
        val crp = ManagerHolder.getUserManager().selectManager() as CrpWatchManager
        crp.connDevice(SimulatedWatch.macAddress, "")
        settle()
        val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 0)).setup().visible().get()
        set.mBind.c.f.isChecked = true
        tapWord(set.window.decorView, set.getString(R.string.reminders_save))
        settle()
        val sent = SimulatedWatch.received.toList()
        crp.bleConnection?.close()
        SimulatedWatch.reset()
        assertEquals(listOf<Any>(60, true), listOf((sent[sent.size - 2] as CRPSedentaryReminderPeriodInfo).period, sent.last()))
    }

    /** A sedentary reminder switched off and saved on its set page reaches a MelriTec watch off: its setting (2/39) has the on bit, bit 1, clear. */
    @Test
    fun sedentaryReminderSavedOffReachesAMelriTecWatchOff() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        connectFromConnectScreen(SimulatedWatch.macAddress)
        settle()
        val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 0)).setup().visible().get()
        set.mBind.c.f.isChecked = false
        tapWord(set.window.decorView, set.getString(R.string.reminders_save))
        settle()
        val sent = SimulatedWatch.written.last { it[0] == 2.toByte() && it[1] == 39.toByte() }
        BleDeviceManager.instance.disconnect()
        SimulatedWatch.reset()
        assertEquals(0, sent[2].toInt() and 2)
    }

    /**
     * A MelriTec watch connected from the connect screen: its Reminders page lists no alarm before one is added; a wake-up alarm
     * added there (06:45, Mon, Wed and Fri) and saved reaches the watch at that time on those days and is the one alarm listed.
     */
    @Test
    fun melriTecAlarmReachesTheWatchWithItsTimeAndDays() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        SimulatedWatch.features.add(264) // do not disturb, which the watch reports with its other reminders at the connect
        connectFromConnectScreen(SimulatedWatch.macAddress)
        settle()
        val page = openReminders()
        val alarms = page.get().fragments.single() as RemindFragment
        assertEquals(0, alarms.remindAdapter.data.size)
        val add = addAlarm(page)
        tapShown(add.mBind.ivTypeWakeup)
        tapShown(add.mBind.tvLocation)
        pick(add, 6, 45)
        listOf(add.mBind.tvReminderMon, add.mBind.tvReminderWed, add.mBind.tvReminderFri).forEach { tapShown(it) }
        tapShown(add.mBind.includeToolbar.tvRight)
        settle()
        page.pause().resume() // back on the Reminders page
        val listed = alarms.remindAdapter.data.map { listOf(it.hour, it.minute, it.repeatDays) }
        val sent = SimulatedWatch.written.last { it[0] == 2.toByte() && it[1] == 2.toByte() }
        BleDeviceManager.instance.disconnect()
        SimulatedWatch.reset()
        // The alarm list (2/2) holds one record (its length 5, then 5 bytes): the time as hour << 12 | minute << 6 (0x6B40), then on
        // (0x80) and the days, Monday first: Mon, Wed and Fri are bits 0, 2 and 4.
        assertEquals(listOf(8, 5, 0x6B, 0x40, 0x95), listOf(sent.size, sent[2].toInt()) + (5..7).map { sent[it].toInt() and 0xff })
        assertEquals(listOf(listOf(6, 45, "0101010")), listed)
    }

    /**
     * A MelriTec watch connected from the connect screen reporting do not disturb on 22:40 to 06:50 and drink water every 75 minutes 08:40 to
     * 20:50: Health monitoring lists no sedentary reminder (its row off, at its defaults) and the drink-water row on with the watch's times.
     */
    @Test
    fun melriTecRemindersAreListedAsTheirKind() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        SimulatedWatch.features.add(264)
        // Do not disturb (key 78): all day off, period on, start and end in minutes; drink water (key 42): on, interval, start, end.
        SimulatedWatch.fcSettings[78] = byteArrayOf(0, 1, 0x05, 0x50, 0x01, 0x9A.toByte())
        SimulatedWatch.fcSettings[42] = byteArrayOf(1, 0, 75, 0x02, 0x08, 0x04, 0xE2.toByte(), 0, 0)
        connectFromConnectScreen(SimulatedWatch.macAddress)
        settle()
        val screen = openHealthMonitoring()
        val listed = (1..2).map { screen.mBind.rvTime.findViewHolderForAdapterPosition(it) as TimeSettingAdapter.SettingViewHolder } // after heart rate
            .map { "${it.typeText.text} ${it.switchButton.isChecked} ${it.startTimeText.text}-${it.endTimeText.text} ${it.intervalText.text}" }
        BleDeviceManager.instance.disconnect()
        SimulatedWatch.reset()
        assertEquals(listOf("${screen.getString(R.string.settings_sedentary)} false 00:00-23:59 30 min",
            "${screen.getString(R.string.settings_drinking)} true 08:40-20:50 75 min"), listed)
    }

    /** An alarm added on the Reminders page for Tue, Thu and Sat reaches a CRP watch (days as bits, Sunday bit 0) and a Veepoo watch (its day string) with Saturday. */
    @Test
    fun alarmWithSaturdayReachesCrpAndVeepooWatchesWithSaturday() {
        val sent = listOf(ServiceUuids.CRP_SERVICE, ServiceUuids.VEEPOO_SERVICE).map { kind ->
            SimulatedWatch.advertisedServices.add(kind)
            if (kind == ServiceUuids.CRP_SERVICE) SimulatedWatch.serviceData = byteArrayOf(0xEA.toByte(), 0xFE.toByte(), 0, 0, 0, 0, 0, 0, 0)
            connectFromConnectScreen(SimulatedWatch.macAddress)
            settle()
            val page = openReminders()
            val add = addAlarm(page)
            listOf(add.mBind.tvReminderTue, add.mBind.tvReminderThu, add.mBind.tvReminderSat).forEach { tapShown(it) }
            tapShown(add.mBind.includeToolbar.tvRight)
            settle()
            val alarm = SimulatedWatch.received.last { it is CRPAlarmInfo || it is TextAlarm2Setting }
            BleDeviceManager.instance.disconnect()
            SimulatedWatch.reset()
            leaveStoresEmpty()
            alarm
        }
        // CRP: Tue, Thu and Sat are bits 2, 4 and 6; Veepoo: Sunday first, then Saturday back to Monday.
        assertEquals(listOf(4 + 16 + 64, "0101010"), listOf((sent[0] as CRPAlarmInfo).repeatMode, (sent[1] as TextAlarm2Setting).repeatStatus))
    }

    /** An interval picked for the heart-rate reminder on Health monitoring reaches the OPlayer watch, with the reminder on as listed. */
    @Test
    fun healthMonitoringSendsThePickedInterval() {
        val gatt = shadowOf(watchWithHeartRateReminder())
        val screen = openHealthMonitoring()
        tapShown((screen.mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder).intervalLayout)
        pick(screen, 3) // 10, 20, 30, 40 ...
        // On, 00:00 to 00:00 as the watch's row has them, every 40 minutes.
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(9, 146.toByte(), byteArrayOf(1, 0, 0, 0, 0, 40)), gatt.latestWrittenBytes)
    }

    /**
     * On Health monitoring, the heart-rate alert row's maximum heart rate picked (170) reaches the watch, and the sedentary row's interval picked
     * after it is a number of minutes again (60), sent as such.
     */
    @Test
    fun sedentaryIntervalPickedAfterTheMaxHeartRateIsMinutes() {
        watchWithHeartRateReminder()
        saveOnSetPages(0 to listOf(9, 10, 17, 55, 30))
        SharedPrefsUtils.putValue(true, "is_hr_early_warning") // the watch has the heart-rate alert, and it is on
        SharedPrefsUtils.putValue(true, "is_hr_early_warning_open")
        val screen = openHealthMonitoring()
        val sent = listOf(1 to 16, 2 to 5).map { (at, item) -> // rows heart rate, heart-rate alert, sedentary; items 154, 155 ... 170 and 10, 20 ... 60
            val row = screen.mBind.rvTime.findViewHolderForAdapterPosition(at) as TimeSettingAdapter.SettingViewHolder
            tapShown(row.intervalLayout)
            val before = linkWrites.size
            pick(screen, item)
            // the picked row's commands only (the watch's sync may write other frames meanwhile)
            val setting = linkWrites.drop(before).filter { it[8] == 2.toByte() && (it[10].toInt() and 0xff) in setOf(0x80, 0x84, 0x25) }
            row.typeText.text.toString() to setting.map { ByteHexUtils.toHexString(it) }
        }
        // The limit (2/0x80) then the alert's switch (2/0x84, on); sedentary's command (2/0x25): on, hours 9 to 17, every day, every 60 minutes.
        val health = ManagerHolder.getHealthManager()
        assertEquals(listOf(screen.getString(R.string.setting_heartrate_warning) to listOf(health.buildCommand(2, 0x80.toByte(), byteArrayOf(170.toByte())),
            health.buildCommand(2, 0x84.toByte(), byteArrayOf(1))).map { ByteHexUtils.toHexString(it) },
            screen.getString(R.string.settings_sedentary) to listOf(ByteHexUtils.toHexString(health.buildCommand(2, 37, byteArrayOf(1, 9, 17, 0x7f, 60, 0, 0, 0))))), sent)
    }

    /** An OPlayer watch linked whose firmware report adds the default heart-rate reminder (on, 30 min) and whose functions name heart rate. */
    private fun watchWithHeartRateReminder(): BluetoothGatt {
        val gatt = connectWatchLink()
        settle()
        val manager = bindOPlayerWatch() as BleCommandManager
        manager.dataCallback.dispatch(20, 19, arrayOf<Any>("1.0.0", 0, 0))
        manager.dataCallback.dispatch(2, 65, hashMapOf<String, Any?>("long1" to 1L))
        settle()
        return gatt
    }

    /** Watch settings → Reminders. */
    private fun openReminders(): ActivityController<RemindSettingsActivity> {
        val hub = Robolectric.buildActivity(WatchSettingsActivity::class.java).setup().visible().get()
        tapShown(hub.findViewById(R.id.rl_ic_newTypeSetting_reminder))
        val page = Robolectric.buildActivity(RemindSettingsActivity::class.java, shadowOf(hub).nextStartedActivity).setup().visible()
        settle()
        return page
    }

    /** The Reminders page's add button: the new alarm's page. */
    private fun addAlarm(page: ActivityController<RemindSettingsActivity>): AddRemindActivity {
        tapShown((page.get().fragments.single() as RemindFragment).mBind.tvAddReminder)
        return Robolectric.buildActivity(AddRemindActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().visible().get()
    }

    /** Opens Health monitoring from the health settings, as a user does. */
    private fun openHealthMonitoring(): ReminderSetNewActivity {
        val health = Robolectric.buildActivity(HealthSettingsActivity::class.java).setup().visible().get()
        tapShown(health.mBind.itemGeneralSecond)
        return Robolectric.buildActivity(ReminderSetNewActivity::class.java, shadowOf(health).nextStartedActivity).setup().visible().get()
    }

    /** The shown picker of [screen] turned to [items] (one per wheel) and confirmed. */
    private fun pick(screen: Activity, vararg items: Int) {
        settle()
        val wheels = views(screen.window.decorView).filter { it.isShown }.filterIsInstance<MyWheelView>()
        items.forEachIndexed { i, item -> wheels[i].currentItem = item }
        views(screen.window.decorView).filterIsInstance<TextView>().last { it.isShown && it.text == screen.getString(R.string.ok) }.performClick()
        settle()
    }

    /** The heart-rate reminder switched off and its interval picked (the save) on Health monitoring is listed there again, off, with the picked 40 minutes. */
    @Test
    fun healthMonitoringEditKeepsTheRowListed() {
        watchWithHeartRateReminder()
        val screen = openHealthMonitoring()
        val row = screen.mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder
        tapAtCentre(row.switchButton)
        tapShown(row.intervalLayout)
        pick(screen, 3) // 10, 20, 30, 40 ...
        val again = openHealthMonitoring().mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder
        assertEquals(listOf(screen.getString(R.string.settings_hr), false, "40 min"), listOf(again.typeText.text.toString(), again.switchButton.isChecked, again.intervalText.text.toString()))
    }

    /** A sedentary reminder saved on, then switched off and saved on its set page, is listed off in Health monitoring, and the alarm list stays empty. */
    @Test
    fun setPageReminderSwitchedOffIsListedOff() {
        connectWatchLink()
        settle()
        bindOPlayerWatch()
        for (on in listOf(true, false)) {
            val set = Robolectric.buildActivity(ReminderSetActivity::class.java, Intent().putExtra("RemindType", 0)).setup().visible().get()
            set.mBind.c.f.isChecked = on
            tapWord(set.window.decorView, set.getString(R.string.reminders_save))
            settle()
        }
        val row = openHealthMonitoring().mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder
        assertEquals(listOf(row.itemView.context.getString(R.string.settings_sedentary), false), listOf(row.typeText.text.toString(), row.switchButton.isChecked))
        val alarms = Robolectric.buildActivity(RemindSettingsActivity::class.java).setup().get()
        settle()
        assertEquals(0, (alarms.fragments.single() as RemindFragment).remindAdapter.data.size)
    }

    /** Start and end times picked for the heart-rate reminder on Health monitoring reach the OPlayer watch with their minutes (08:15 to 20:45). */
    @Test
    fun healthMonitoringSendsThePickedMinutes() {
        val gatt = shadowOf(watchWithHeartRateReminder())
        val screen = openHealthMonitoring()
        tapShown((screen.mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder).starLayout)
        pick(screen, 8, 15)
        tapShown((screen.mBind.rvTime.findViewHolderForAdapterPosition(0) as TimeSettingAdapter.SettingViewHolder).endLayout)
        pick(screen, 20, 45)
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(9, 146.toByte(), byteArrayOf(1, 8, 15, 20, 45, 30)), gatt.latestWrittenBytes)
    }

    /** The display screen shows the watch's reply to its query: brightness and the display period; raise-to-wake switched on is sent behind it. */
    @Test
    fun displaySettingsShowTheWatchsReply() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        bindOPlayerWatch()
        val display = Robolectric.buildActivity(DeviceDisplayActivity::class.java).setup().get()
        // The watch's display reply (2, 0xF1): brightness 60, dashboard on, raise-to-wake off, light-up index 2, no scale, 08:00 to 22:00.
        val body = byteArrayOf(2, 0, -15, 0, 0, 60, 1, 0, 2, 0, 1, -32, 5, 40)
        val sum = if (DateFormatUtils.checksumMode == 0) ByteHexUtils.checksum(body) else ByteHexUtils.checksumV2(body)
        tx.value = byteArrayOf(-70, 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        settle()
        assertEquals(60, display.mBind.seekBar.progress)
        assertEquals("08:00", display.mBind.fifthText.text.toString())
        assertEquals("22:00", display.mBind.secondText.text.toString())
        display.mBind.secondSwitch.isChecked = true
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(2, -18, byteArrayOf(60, 1, 1, 2, 1, -32, 5, 40)), shadowOf(gatt).latestWrittenBytes)
    }

    /** The watch does not answer the display screen's query: a start of the display period picked there sends no display settings, so the watch keeps its own. */
    @Test
    fun displayPeriodPickedWithoutTheWatchsReplySendsNothing() {
        connectWatchLink()
        settle()
        bindOPlayerWatch()
        val display = Robolectric.buildActivity(DeviceDisplayActivity::class.java).setup().visible().get()
        settle()
        val sent = linkWrites.size
        tapShown(display.mBind.secondRow)
        settle()
        // A picker, if one is shown, turned to 07:30 and confirmed.
        views(display.window.decorView).filter { it.isShown }.filterIsInstance<MyWheelView>().zip(listOf(7, 30)).forEach { (wheel, item) -> wheel.currentItem = item }
        views(display.window.decorView).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text == display.getString(R.string.ok) }?.performClick()
        settle()
        // No display settings command (2/0xEE) reached the watch.
        assertEquals(emptyList<String>(), linkWrites.drop(sent).filter { it.size > 10 && it[8] == 2.toByte() && it[10] == (-18).toByte() }.map { ByteHexUtils.toHexString(it) })
    }

    /** On the Bluetooth call screen, a tap at the centre of the switch beside "Bluetooth calling" sends the watch the Bluetooth call switch (2/-82). */
    @Test
    fun bluetoothCallScreenSwitchBesideItsLabelIsSent() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        val screen = Robolectric.buildActivity(BluetoothCallActivity::class.java).setup().get()
        settle()
        val label = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, screen.getString(R.string.pages_bt_call_switch), View.FIND_VIEWS_WITH_TEXT) }.single()
        val switch = views(label.parent as ViewGroup).filterIsInstance<SwitchButton>().single()
        assertTrue(switch.isShown && switch.width > 0 && switch.height > 0)
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + switch.width / 2f, at[1] + switch.height / 2f, 0))
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(2, -82), gatt.latestWrittenBytes)
    }

    /** The Bluetooth call switch of the universal settings reaches the watch behind the screen's queries, each answered by the watch. */
    @Test
    fun bluetoothCallSwitchIsSentBehindTheQueries() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        SharedPrefsUtils.putValue(true, "device_set_bluetooth_call") // the watch has Bluetooth calls
        val screen = Robolectric.buildActivity(UniversalSettingsActivity::class.java).setup().get()
        settle()
        val row = screen.mBind.list.findViewHolderForAdapterPosition(screen.presenter.indexMaxBluetoothSwitch) as TimeSettingAdapter.SettingViewHolder
        row.switchButton.isChecked = true
        settle()
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(2, -82, byteArrayOf(1)), gatt.latestWrittenBytes)
    }

    /** The watch's do-not-disturb as its sync stores it: on when the universal settings open, its row on at the watch's times; switched off on the watch while they are open, the row off. */
    @Test
    fun disturbRowFollowsTheWatchsSwitch() {
        fun watchReports(on: Boolean) = HealthRecordQuery.saveDoNotDisturbSetting(hashMapOf("enable" to on, "startHour" to 22, "startMin" to 0, "endHour" to 7, "endMin" to 0))
        watchReports(true)
        val screen = Robolectric.buildActivity(UniversalSettingsActivity::class.java).setup().get()
        val row = { screen.presenter.mList[screen.presenter.indexDisturb] }
        assertEquals(true to "22:00", row().isOpen to row().startTime)
        watchReports(false)
        app.callbacks.EventBus.getDefault().post(event.EventMessage("UPDATE_TYPE_REMIND"))
        settle()
        assertEquals(false, row().isOpen)
    }

    /** A stored do-not-disturb switched off on the universal settings screen is stored off. */
    @Test
    fun disturbSwitchedOffOnTheScreenIsStoredOff() {
        HealthRecordQuery.saveDoNotDisturbSetting(hashMapOf("enable" to true, "startHour" to 22, "startMin" to 0, "endHour" to 7, "endMin" to 0))
        val screen = Robolectric.buildActivity(UniversalSettingsActivity::class.java).setup().get()
        val row = screen.mBind.list.findViewHolderForAdapterPosition(screen.presenter.indexDisturb) as TimeSettingAdapter.SettingViewHolder
        row.switchButton.isChecked = false
        settle()
        assertEquals(listOf(false), RealmDatabase.db.query(RemindModel::class, "type == 3").find().map { it.isOpen })
    }
}
