package com.dradanor.orunningplus.function.dial

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.net.Uri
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import stubs.DialStoreServer
import app.device.DialManager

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
        val page = openMarketPage { it.mBind.layoutActionSelect.visibility == View.GONE }
        assertEquals(View.GONE, page.mBind.layoutActionSelect.visibility)
        assertEquals(View.VISIBLE, page.mBind.layoutRefreshDial.visibility)
    }

    /**
     * The market page of a MelriTec watch lists the dial store's dials made for the watch's screen (the setting points
     * at DialStoreServer); a dial tapped asks to be sent, and once confirmed its link goes to the watch's transfer as a
     * dial (the app hands the watch SDK the link, in its https form, and does not fetch the file itself).
     */
    @Test
    fun marketPageListsTheStoreDials() {
        val lcd = SharedPrefsUtils.getInt("fit_cloud_lcd", 0)
        val setting = DialManager.getInstance().getResolver().getValueAsString("hetangsmart_diallist_url")
        val base = DialStoreServer.start(listOf(
            DialStoreServer.Dial(1, "Plain blue", lcd, byteArrayOf(1), byteArrayOf(1, 2)),
            DialStoreServer.Dial(2, "Plain green", lcd, byteArrayOf(2), byteArrayOf(3, 4)),
            DialStoreServer.Dial(3, "Round red", lcd + 1, byteArrayOf(3), byteArrayOf(5, 6))
        ))
        DialManager.getInstance().getResolver().put("hetangsmart_diallist_url", base)
        try {
            val page = openMarketPage { (it.mMelriTecDialAdapter?.itemCount ?: 0) > 0 }
            assertEquals(listOf("Plain blue", "Plain green"), page.melriTecList.map { it.name })
            assertEquals(2, page.mMelriTecDialAdapter!!.itemCount)
            // A dial picked asks before it is sent.
            val list = page.mBind.rvDial
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.dradanor.orunningplus.R.id.card_dial_item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.confirmDialog.isAdded)
            page.confirmDialog.requireView().findViewById<View>(com.dradanor.orunningplus.R.id.positive).performClick()
            idleUntil(5) { SimulatedWatch.received.any { it is Uri } }
            assertEquals(listOf(Uri.parse(base.replaceFirst("http", "https") + "/dials/2.bin")), SimulatedWatch.received.filterIsInstance<Uri>())
        } finally {
            DialStoreServer.stop()
            DialManager.getInstance().getResolver().put("hetangsmart_diallist_url", setting)
        }
    }

    /** Connects a MelriTec watch from the connect screen, opens the dial tab and waits (at most 35 s) until its market page is [ready]. */
    private fun openMarketPage(ready: (MassiveDialFragment) -> Boolean): MassiveDialFragment {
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
        idleUntil(35) { pageOf()?.let(ready) == true }
        return pageOf()!!
    }
}
