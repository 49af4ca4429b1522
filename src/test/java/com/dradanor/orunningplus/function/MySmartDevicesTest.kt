package com.dradanor.orunningplus.function

import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.function.connect.MySmartDevicesActivity
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.manager.DeviceManager
import com.polidea.rxandroidble3.scan.ScanResult
import ble.ServiceUuids
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.idleUntil
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.swipeLeft
import com.dradanor.orunningplus.tapAtCentre
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class MySmartDevicesTest {
    private val watchAddress = SimulatedWatch.macAddress

    @After
    fun clearStores() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        SimulatedWatch.macAddress = watchAddress
        leaveStoresEmpty()
    }

    /** The write BleDeviceManager.connectBle makes for the watch it connects to (DayBlockingTask kind 4). */
    private fun storeAsConnectDoes(name: String, mac: String, type: String = "DEVICE_CRP") {
        val info = BluetoothDeviceInfo(ScanResult(null, -50, 0L, null, null, null), type, deviceName = name)
        RealmDatabase.db.writeBlocking(DayBlockingTask(DeviceManager.getInstance(), Ref.ObjectRef<String>().apply { element = name }, mac, info, 4))
    }

    /** Lays the device list out and returns the row of the watch at [mac]. */
    private fun row(activity: MySmartDevicesActivity, mac: String): View {
        val list = activity.mBind.rvMyDevices
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until activity.mMySmartDeviceAdapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_smart_device_mac)!!.text.toString() == mac }
    }

    /** Confirms the screen's question (the CommonDialog shown under [tag]). */
    private fun confirm(activity: MySmartDevicesActivity, tag: String) {
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag(tag) as CommonDialog).binding!!.positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two watches connected one after the other are listed; the row's delete, once confirmed, removes the first from the list and the database and leaves the list usable (no progress over it). */
    @Test
    fun listsStoredWatchesAndDeletesOne() {
        storeAsConnectDoes("Watch A", "C0:00:00:00:00:0A")
        storeAsConnectDoes("Watch B", "C0:00:00:00:00:0B")
        val activity = Robolectric.buildActivity(MySmartDevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = activity.mMySmartDeviceAdapter
        assertTrue(adapter.data.map { it.bleAddress }.containsAll(listOf("C0:00:00:00:00:0A", "C0:00:00:00:00:0B")))

        val row = row(activity, "C0:00:00:00:00:0A")
        assertEquals("Watch A", row.findViewById<TextView>(R.id.tv_smart_device_name)!!.text.toString())
        row.findViewById<View>(R.id.iv_smart_device_conn_delect)!!.performClick()
        confirm(activity, "mMySmartDeviceAdapter")

        assertEquals(listOf(false, true), listOf("C0:00:00:00:00:0A", "C0:00:00:00:00:0B").map { a -> adapter.data.any { it.bleAddress == a } })
        assertTrue(RealmDatabase.db.query(DeviceInfoManageModel::class, "bleAddress == \$0", "C0:00:00:00:00:0A").find().isEmpty())
        assertEquals("C0:00:00:00:00:0B", ManagerHolder.getSettingsManager().getDeviceInfo().deviceAddress)
        assertFalse("progress dialog still over the list after the delete", activity.progressDialog!!.isShowing)
    }

    /** With two watches stored the empty hints are hidden; a left swipe on a row shows its delete, and a tap at the delete's centre, confirmed, removes that watch. */
    @Test
    fun swipedRowsDeleteRemovesTheWatch() {
        storeAsConnectDoes("Watch A", "C0:00:00:00:00:0A")
        storeAsConnectDoes("Watch B", "C0:00:00:00:00:0B")
        val activity = Robolectric.buildActivity(MySmartDevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.mBind.emptyHint.isShown || activity.mBind.emptyTip.isShown)
        val list = activity.mBind.rvMyDevices
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_smart_device_mac).text.toString() == "C0:00:00:00:00:0A" }
        swipeLeft(row)
        tapAtCentre(row.findViewById(R.id.iv_smart_device_conn_delect))
        confirm(activity, "mMySmartDeviceAdapter")

        assertFalse(activity.mMySmartDeviceAdapter.data.any { it.bleAddress == "C0:00:00:00:00:0A" })
        assertTrue(RealmDatabase.db.query(DeviceInfoManageModel::class, "bleAddress == \$0", "C0:00:00:00:00:0A").find().isEmpty())
    }

    /**
     * With a watch connected from the connect screen and another one bound before, tapping the other one's card and
     * confirming lets the first go and connects the other when it is found; deleting that current watch then
     * disconnects it and leaves no watch saved.
     */
    @Test
    fun switchesToTheOtherWatchAndDeletesTheCurrentOne() {
        val other = "C0:00:00:00:00:0B"
        storeAsConnectDoes("Watch B", other, "DEVICE_MELRITEC")
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        connectFromConnectScreen(SimulatedWatch.macAddress).pause().stop().destroy()
        assertTrue(BleDeviceManager.instance.isConnected2)

        val activity = Robolectric.buildActivity(MySmartDevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        row(activity, other).findViewById<View>(R.id.cv_mart_device_conn)!!.performClick()
        // The simulated watch now answers at the other watch's address.
        SimulatedWatch.macAddress = other
        confirm(activity, "mCustomProgressDialog")
        assertFalse(BleDeviceManager.instance.isConnected2)
        idleUntil(15) { BleDeviceManager.instance.isConnected2 }
        assertTrue(BleDeviceManager.instance.isConnected2)
        assertEquals(other, ManagerHolder.getSettingsManager().getDeviceInfo().deviceAddress)

        row(activity, other).findViewById<View>(R.id.iv_smart_device_conn_delect)!!.performClick()
        confirm(activity, "mMySmartDeviceAdapter")
        assertFalse(BleDeviceManager.instance.isConnected2)
        assertEquals("", ManagerHolder.getSettingsManager().getDeviceInfo().deviceAddress)
        assertFalse(activity.mMySmartDeviceAdapter.data.any { it.bleAddress == other })
    }
}
