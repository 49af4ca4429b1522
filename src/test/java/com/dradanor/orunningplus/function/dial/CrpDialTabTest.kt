package com.dradanor.orunningplus.function.dial

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class CrpDialTabTest {
    @After
    fun disconnect() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().removeAllStickyEvents()
        SimulatedWatch.reset()
        SimulatedWatch.firmwareVersion = "1.0.0"
    }

    /**
     * A CRP watch whose firmware needs pairing (MOY-7NG2): after its sync the dial tab swaps in the CRP dial page with
     * the six bundled dials and the add entry; tapping the third dial shows it on the watch.
     */
    @Test
    fun crpDialPageSendsTheTappedDial() {
        val page = openCrpDialPage()
        assertEquals(7, page.adapter!!.itemCount)
        val list = page.mBind.rvDial
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(3, SimulatedWatch.received.last())
    }

    /**
     * The CRP dial page was loaded while the watch was on; the watch then drops away and the user taps the edit label of
     * a dial: no dial is sent to the watch and the stored dial stays the one it was.
     */
    @Test
    fun editTapWhileTheWatchIsAwayLeavesTheStoredDial() {
        val page = openCrpDialPage()
        val stored = { RealmDatabase.db.query<ZdDialInfoModel>().first().find()!!.dialId }
        val before = stored()
        (ManagerHolder.getUserManager().selectManager() as CrpWatchManager).bleConnection!!.close()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ManagerHolder.getUserManager().isConnected)
        val sent = SimulatedWatch.received.size
        val list = page.mBind.rvDial
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tapShown(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(ViewIds.tv_dial_select_item_edit))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sent, SimulatedWatch.received.size)
        assertEquals(before, stored())
    }

    /** Binds and connects a CRP watch whose firmware needs pairing (MOY-7NG2) and opens the dial tab on its CRP dial page. */
    private fun openCrpDialPage(): ClockFaceFragmentIC {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            row.deviceType = "DEVICE_CRP"; row.bleAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        }
        SimulatedWatch.firmwareVersion = "MOY-7NG2-1.0"
        (ManagerHolder.getUserManager().selectManager() as CrpWatchManager).connDevice(SimulatedWatch.macAddress, "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_clockface
        val pageOf = { main.supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.dial_fragment_container) as? ClockFaceFragmentIC }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if ((pageOf()?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        return pageOf()!!
    }
}
