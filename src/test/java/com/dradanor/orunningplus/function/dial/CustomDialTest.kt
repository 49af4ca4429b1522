package com.dradanor.orunningplus.function.dial

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Looper
import app.ble.BleUuids
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomDialTest {
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** A designed dial with neither hands nor a time shown is refused when pushed: the designer builds the picture, then says so, and keeps the screen open. */
    @Test
    fun dialWithoutTimeIsRefused() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        connectWatchLink(tx)
        settle(Duration.ZERO)
        // An OPlayer watch of platform 100 (its dial file carries no font), with battery enough to push a dial.
        bindOPlayerWatch { battery = 80; platformCode = "100" }
        val screen = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_design_dial_id", 1L).putExtra("dial_position", 0)).setup().visible().get()
        settle(Duration.ZERO)
        screen.mBind.btnSave.performClick()
        settle(Duration.ZERO)
        (screen.supportFragmentManager.findFragmentByTag("setClickEvent") as CommonDialog).binding!!.positive.performClick()
        settle(Duration.ofMillis(200))

        assertEquals(screen.getString(R.string.custom_save_watchface_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.dialFilePath)
        assertFalse(screen.isFinishing)
    }

    private fun settle(step: Duration) {
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(step) }
    }
}
