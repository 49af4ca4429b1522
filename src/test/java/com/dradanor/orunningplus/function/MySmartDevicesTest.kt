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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class MySmartDevicesTest {
    /** The write BleDeviceManager.connectBle makes for the watch it connects to (DayBlockingTask kind 4). */
    private fun storeAsConnectDoes(name: String, mac: String) {
        val info = BluetoothDeviceInfo(ScanResult(null, -50, 0L, null, null, null), "DEVICE_CRP", deviceName = name)
        RealmDatabase.db.writeBlocking(DayBlockingTask(DeviceManager.getInstance(), Ref.ObjectRef<String>().apply { element = name }, mac, info, 4))
    }

    /** Two watches connected one after the other are listed; the row's delete removes the first from the list and the database. */
    @Test
    fun listsStoredWatchesAndDeletesOne() {
        storeAsConnectDoes("Watch A", "C0:00:00:00:00:0A")
        storeAsConnectDoes("Watch B", "C0:00:00:00:00:0B")
        val activity = Robolectric.buildActivity(MySmartDevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = activity.mMySmartDeviceAdapter
        assertTrue(adapter.data.map { it.bleAddress }.containsAll(listOf("C0:00:00:00:00:0A", "C0:00:00:00:00:0B")))

        val list = activity.mBind.rvMyDevices
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_smart_device_mac)!!.text.toString() == "C0:00:00:00:00:0A" }
        assertEquals("Watch A", row.findViewById<TextView>(R.id.tv_smart_device_name)!!.text.toString())
        row.findViewById<android.view.View>(R.id.iv_smart_device_conn_delect)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, true), listOf("C0:00:00:00:00:0A", "C0:00:00:00:00:0B").map { a -> adapter.data.any { it.bleAddress == a } })
        assertTrue(RealmDatabase.db.query(DeviceInfoManageModel::class, "bleAddress == \$0", "C0:00:00:00:00:0A").find().isEmpty())
    }
}
