package com.dradanor.orunningplus.function.details

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmDatabase
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.connect.ConnectActivity
import ble.ServiceUuids
import stubs.SimulatedWatch
import android.Manifest
import android.bluetooth.BluetoothAdapter
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SportDetailsTest {
    @After
    fun cleanUp() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        RealmDatabase.db.writeBlocking { delete(query(SportModel::class, "time == \$0", start.timeInMillis / 1000).find()) }
    }

    /** Connects the stand-in watch from the connect screen as WatchSyncTest does: the history tab lists records only then. */
    private fun connectWatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        idleUntil { connect.deviceList.isNotEmpty() }
        connect.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { BleDeviceManager.instance.isConnected2 }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    private val start = Calendar.getInstance().apply { set(2026, 0, 5, 7, 0, 0); set(Calendar.MILLISECOND, 0) }

    /** The watch's GPS points in the form its sync hands them: year|month|day|h|m|s|rate|steps|lat|lon. */
    private fun gpsPoint(second: Int, lat: Double) = "2026|1|5|7|${second / 60}|${second % 60}|120|${second * 3}|$lat|13.4"

    /**
     * A running record stored as the watch sync stores it opens from the history tab in the details screen with its
     * distance, time and steps, and its track.
     */
    @Test
    fun storedRecordOpensFromHistoryTab() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        connectWatch()
        HealthRecordQuery.saveSportRecord(start.time, 2, 1800, 4500, 5.2f, 310, 160, 100, 140, null, null, null, null, null, null,
            null, listOf(gpsPoint(0, 52.5), gpsPoint(30, 52.501), gpsPoint(60, 52.502)), null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        val list = (main.getSportFragment() as SportFragment).mBind.recyclerView
        idleUntil { list.adapter!!.itemCount > 0 }
        // The tab's generated layout leaves the list no height here: it is laid out on a screen of its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SportDetailsActivity::class.java.name, next.component!!.className)

        val details = Robolectric.buildActivity(SportDetailsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5.20", details.mBind.Z.text.toString())
        assertEquals("4500", details.mBind.T0.text.toString())
        assertEquals(3, details.gpsList!!.size)
        assertEquals(View.VISIBLE, details.mBind.F.visibility)
    }
}
