package com.dradanor.orunningplus.function.sport

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import android.view.View
import app.ble.BleUuids
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.sportPush.SportPushSeatActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.DateFormatUtils

@RunWith(RobolectricTestRunner::class)
class SportPushSeatTest {
    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** The seat screen asks the watch for its sport slots, shows the slots it answers, and a slot deleted is sent to the watch. */
    @Test
    fun slotsAskedShownAndDeleted() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val gatt = connectWatchLink(tx)
        settle()
        bindOPlayerWatch()
        val seat = Robolectric.buildActivity(SportPushSeatActivity::class.java).setup().visible().get()
        settle()
        val health = ManagerHolder.getHealthManager()
        assertArrayEquals(health.buildCommand(2, 0xA4.toByte()), shadowOf(gatt).latestWrittenBytes)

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
        // Queued behind the request, which the answer above does not mark as answered: it goes out after the request's
        // three resends, 5 s apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21))
        assertArrayEquals(health.buildCommand(2, 0xA6.toByte(), byteArrayOf(21)), shadowOf(gatt).latestWrittenBytes)
        assertEquals(listOf(5, 9999, 9999), seat.dataList.map { it.id })
    }

    private fun settle() {
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
