package com.dradanor.orunningplus

import android.content.Intent
import android.os.Looper
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.function.ice.IceActivity
import com.dradanor.orunningplus.function.ice.IceAddActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import org.junit.After
import app.database.RealmDatabase
import com.dradanor.db.model.IceModel
import io.realm.kotlin.ext.query
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.service.BleService
import org.robolectric.shadows.ShadowMediaPlayer
import rm.BeepPlayer
import org.junit.Test
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.model.settings.CustomSetting
import com.veepoo.protocol.model.enums.ETemperatureUnit
import com.dradanor.orunningplus.function.unit.UnitSetActivity
import stubs.SimulatedWatch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchSettingsCommandTest {
    /** The watch link is app-wide: leave it disconnected, and the stores empty, for the next test. */
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        leaveStoresEmpty()
    }

    /** An ICE contact saved on its screen reaches the watch's RX characteristic as the frame the app's protocol code builds. */
    @Test
    fun savedIceContactIsWrittenToWatch() {
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()

        Robolectric.buildActivity(IceActivity::class.java).setup()
        settle()
        val add = Robolectric.buildActivity(IceAddActivity::class.java, Intent().putExtra("iceAddType", IceActivity.DEFAULT_ICE_TYPE)).setup().get()
        add.mBind.a.setText("Zoë")
        add.mBind.b.setText("+4930123456")
        add.mBind.d.performClick()
        settle()

        val name = ByteHexUtils.textTransformationByteList("Zoë")
        val number = ByteHexUtils.textTransformationByteList("+4930123456")
        // One contact: count 1, index 1, the two lengths, then the UTF-8 texts, in the frame for command 4/0x66.
        val entry = byteArrayOf(1, 1, name.size.toByte(), number.size.toByte()) + name + number
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(4, 0x66, entry), gatt.latestWrittenBytes)
    }

    /** Deleting a contact on its screen, opened from its row: the list reloads without it and the watch gets the contacts left. */
    @Test
    fun deletedIceContactLeavesListAndWatch() {
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()
        RealmDatabase.db.writeBlocking {
            delete(query<IceModel>("TRUEPREDICATE").find())
            copyToRealm(IceModel().apply { id = 0; name = "Ann"; phone = "5550100"; icdId = 252 })
            copyToRealm(IceModel().apply { id = 1; name = "Bob"; phone = "5550101"; icdId = 251 })
        }
        val list = Robolectric.buildActivity(IceActivity::class.java).setup().get()
        settle()
        list.mBind.c.measure(0, 0); list.mBind.c.layout(0, 0, 1000, 2000)
        list.mBind.c.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = Robolectric.buildActivity(IceAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("Ann", edit.mBind.a.text.toString())
        edit.mBind.g.performClick()
        settle()

        assertEquals(listOf("Bob"), list.iceAdapter!!.data.map { it.name })
        val name = ByteHexUtils.textTransformationByteList("Bob")
        val number = ByteHexUtils.textTransformationByteList("5550101")
        val entry = byteArrayOf(1, 1, name.size.toByte(), number.size.toByte()) + name + number
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(4, 0x66, entry), gatt.latestWrittenBytes)
        RealmDatabase.db.writeBlocking { delete(query<IceModel>("TRUEPREDICATE").find()) }
    }

    /** The watch's find-phone request (0x0A/0x51) plays the alarm beep BleService opened, over and over; the next request stops it. */
    @Test
    fun findPhoneRequestPlaysTheAppsBeep() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // Robolectric's player plays what it is handed
        val service = Robolectric.buildService(BleService::class.java).create() // opens music/Alarm_Beep_03.ogg
        connectWatchLink()
        val watch = bindOPlayerWatch() as BleCommandManager
        watch.dataCallback.dispatch(10, 81, byteArrayOf(10, 0, 81, 0, 0))
        val beep = BeepPlayer.instance!!.player!!
        assertTrue(beep.isPlaying && beep.isLooping)
        watch.dataCallback.dispatch(10, 81, byteArrayOf(10, 0, 81, 0, 0))
        assertNull(BeepPlayer.instance!!.player)
        service.destroy()
    }

    /** A Veepoo watch of a user with imperial units, switched to 12-hour time, is sent the 12-hour format with imperial units. */
    @Test
    fun veepooTwelveHourSwitchKeepsImperialUnits() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = SimulatedWatch.macAddress; deviceType = "DEVICE_VEEPOO" } }
        BleDeviceManager.instance.getManager()
        VeepooManager.getInstance().connDevice(SimulatedWatch.macAddress, "watch")
        shadowOf(Looper.getMainLooper()).idle()
        SharedPrefsUtils.putValue(1, "CURR_UNIT")
        try {
            VeepooManager.getInstance().switchTimeType(true)
            val sent = SimulatedWatch.received.filterIsInstance<CustomSetting>().last()
            assertEquals(false to false, sent.isMetric to sent.getIs24Hour())
        } finally {
            BleDeviceManager.instance.disconnect()
            shadowOf(Looper.getMainLooper()).idle()
            SimulatedWatch.reset()
        }
    }

    /** A Veepoo watch of a user with metric units, switched to Fahrenheit on the unit screen, is sent Fahrenheit with metric units. */
    @Test
    fun veepooFahrenheitSwitchKeepsMetricUnits() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = SimulatedWatch.macAddress; deviceType = "DEVICE_VEEPOO" } }
        BleDeviceManager.instance.getManager()
        VeepooManager.getInstance().connDevice(SimulatedWatch.macAddress, "watch")
        shadowOf(Looper.getMainLooper()).idle()
        SharedPrefsUtils.putValue(0, "CURR_UNIT")
        try {
            Robolectric.buildActivity(UnitSetActivity::class.java).setup().get().mBind.unitTemperatureFahrenheit.performClick()
            val sent = SimulatedWatch.received.filterIsInstance<CustomSetting>().last()
            assertEquals(true to ETemperatureUnit.FAHRENHEIT, sent.isMetric to sent.temperatureUnit)
        } finally {
            BleDeviceManager.instance.disconnect()
            shadowOf(Looper.getMainLooper()).idle()
            SimulatedWatch.reset()
        }
    }

    /** The app sends 80 ms later from a timer thread; the main looper then runs what was posted. */
    private fun settle() {
        for (i in 0 until 5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
