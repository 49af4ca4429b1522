package com.dradanor.orunningplus.function.dial

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ble.ServiceUuids
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class DialTabTest {
    @After
    fun disconnect() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
    }

    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        for (i in 0 until seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * With a MelriTec watch connected (it reports the device-info feature, 263), the dial tab swaps in the dial market
     * page once the watch's screen facts are stored, or at the latest on the tab's own 30 s timer; the market request goes to the configured dial server, which is
     * not on this machine, and the page takes its empty path (the action row hidden, the refresh list shown).
     */
    @Test
    fun dialTabShowsMarketPageEmptyWithoutServer() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        SimulatedWatch.features.add(263)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        idleUntil(5) { connect.deviceList.isNotEmpty() }
        connect.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(10) { BleDeviceManager.instance.isConnected2 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_clockface
        val pageOf = { main.supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.dial_fragment_container) as? MassiveDialFragment }
        idleUntil(35) { pageOf()?.mBind?.layoutActionSelect?.visibility == View.GONE }
        val page = pageOf()!!
        assertEquals(View.GONE, page.mBind.layoutActionSelect.visibility)
        assertEquals(View.VISIBLE, page.mBind.layoutRefreshDial.visibility)
    }
}
