package com.dradanor.orunningplus.function.sport

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import android.view.View
import app.ble.BleUuids
import app.bluetooth5.CrcUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.function.sportPush.SportPushSeatActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.manager.BleCommandManager
import stubs.SimulatedWatch
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import io.realm.kotlin.ext.query
import org.junit.After
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.DateFormatUtils

@RunWith(RobolectricTestRunner::class)
class SportPushSeatTest {
    /** The watch link is app-wide: leave it disconnected for the next test, and no sport modes, reminder or reported platform stored. */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        RealmDatabase.db.writeBlocking {
            delete(query<SportPushModel>().find())
            delete(query<RemindModel>("bleMac == $0 AND remind == 1 AND type == 1", SimulatedWatch.macAddress).find()) // the report's default reminder
            query<DeviceInfoModel>("TRUEPREDICATE").first().find()?.apply { platformCode = ""; braceletType = ""; version = "" }
        }
    }

    /**
     * The seat screen asks the watch for its sport slots, shows the slots it answers, and a slot deleted is sent to the
     * watch; an empty slot opens the sport list, whose push fetches the picked sport's file and sends it to the watch.
     */
    @Test
    fun slotsAskedShownAndDeleted() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        // A watch of platform 100 (which takes sport files), as its firmware report (version, board type, platform) gives it.
        (bindOPlayerWatch() as BleCommandManager).dataCallback.dispatch(20, 19, arrayOf<Any>("1.0.0", 0, 100))
        val seat = Robolectric.buildActivity(SportPushSeatActivity::class.java).setup().visible().get()
        settle()
        val health = ManagerHolder.getHealthManager()
        assertTrue(linkWrites.any { it.contentEquals(health.buildCommand(2, 0xA4.toByte())) })

        // The watch's answer (2/0xA5): three slots, the second empty.
        val body = byteArrayOf(2, 0, 0xA5.toByte(), 0, 0, 3, 5, 0, 21)
        val sum = if (DateFormatUtils.checksumMode == 0) ByteHexUtils.checksum(body) else ByteHexUtils.checksumV2(body)
        tx.value = byteArrayOf(-70, 0, 0, body.size.toByte(), (sum shr 8).toByte(), sum.toByte(), 0, 0) + body
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        settle()
        assertEquals(listOf(5, 9999, 21), seat.dataList.map { it.id })

        val rv = seat.mBind.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(2).findViewById<View>(R.id.iv_del).performClick()
        settle()
        seat.confirmDialog!!.requireView().findViewById<View>(R.id.positive).performClick()
        val delete = health.buildCommand(2, 0xA6.toByte(), byteArrayOf(21))
        for (i in 0 until 50) { if (linkWrites.any { it.contentEquals(delete) }) break; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(20) }
        assertTrue(linkWrites.any { it.contentEquals(delete) })
        assertEquals(listOf(5, 9999, 9999), seat.dataList.map { it.id })

        // An empty slot opens the list of the watch's sport modes (as the seat screen's download stores them); a push
        // with none picked is refused, a picked one's file is fetched (here from a small local server) and sent to the watch.
        val file = ByteArray(40) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, file.size.toLong()); it.responseBody.use { out -> out.write(file) } }
            start()
        }
        try {
            RealmDatabase.db.writeBlocking { copyToRealm(SportPushModel().apply { isZdSport = true; binUrl = "http://127.0.0.1:${server.address.port}/run.bin" }) }
            rv.layout(0, 0, 1080, 2000)
            rv.getChildAt(2).findViewById<View>(R.id.bg_iv).performClick()
            val list = Robolectric.buildActivity(SportPushActivity::class.java, shadowOf(seat).nextStartedActivity).setup().get()
            assertEquals(1, list.zdSportPushAdapter!!.data.size)
            list.mBind.j.performClick()   // no sport picked
            assertEquals(list.getString(R.string.last_one_tip), ShadowToast.getTextOfLatestToast())
            list.mBind.h.measure(0, 0); list.mBind.h.layout(0, 0, 1080, 2000)
            list.mBind.h.getChildAt(0).performClick()
            linkWrites.clear()
            list.mBind.j.performClick()
            val sent = CrcUtils.buildHeader(2, file) + file
            for (i in 0 until 20) { if (linkWrites.any { it.contentEquals(sent) }) break; settle() }
            assertTrue(linkWrites.any { it.contentEquals(sent) })
        } finally {
            server.stop(0)
        }
    }

    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
