package com.dradanor.orunningplus.function.worldClock

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmDatabase
import com.crrepa.ble.conn.bean.CRPWorldClockInfo
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.swipeLeft
import com.dradanor.orunningplus.tapAtCentre
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    private var deviceType = ""
    private var crp: CrpWatchManager? = null

    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        crp?.bleConnection?.close()
        SimulatedWatch.reset()
        RealmDatabase.db.writeBlocking {
            delete(query<WorldClockModel>("TRUEPREDICATE").find())
            query<DeviceInfoModel>("TRUEPREDICATE").first().find()?.deviceType = deviceType
        }
        app.callbacks.EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * A city picked from the zone list is stored, listed and sent to the OPlayer watch; its abbreviation is edited;
     * at five clocks the add button hides, and deleting one shows it again.
     */
    @Test
    fun cityAddedSentEditedDeletedAndAddHiddenAtLimit() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            deviceType = row.deviceType
            row.deviceType = "DEVICE_OPLAYER"; row.deviceAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        }
        ManagerHolder.getUserManager().selectManager()

        val add = addCity("Asia/T", "Asia/Tokyo")
        val list = Robolectric.buildActivity(WorldClockActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        settle()

        val stored = RealmDatabase.db.query<WorldClockModel>("TRUEPREDICATE").find().single()
        assertEquals(listOf("Asia/Tokyo", "TOKYO", "+9:00"), listOf(stored.name, stored.city, stored.offset))
        assertEquals("Tokyo(TOKYO)", rowName(list, 0))
        // Header: the time in seconds (as sent) and the count; then the offset in hours, the name's length and "Tokyo" in UTF-16LE.
        val sent = gatt.latestWrittenBytes
        val zone = byteArrayOf(1, 9, 10) + "Tokyo".toByteArray(Charsets.UTF_16LE)
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(2, 16, sent.copyOfRange(13, 17) + zone), sent)

        row(list.mBind.rvWorldClock, 0).findViewById<View>(R.id.rl_world_clock).performClick()
        val edit = Robolectric.buildActivity(WorldClockAbbreviationActivity::class.java).setup().get()
        edit.mBind.etAbbreviation.setText("tky")
        edit.mBind.f.performClick()
        settle()
        assertEquals("TKY", RealmDatabase.db.query<WorldClockModel>("TRUEPREDICATE").find().single().city)
        assertEquals("Tokyo(TKY)", rowName(list, 0))

        RealmDatabase.db.writeBlocking {
            for (zoneId in listOf("Europe/Paris", "Europe/Rome", "Europe/Oslo", "America/Lima")) copyToRealm(WorldClockModel().apply {
                name = zoneId; city = zoneId.substringAfter("/").uppercase(); offset = "+1:0"; isOpen = true; selected = true
            })
        }
        val full = Robolectric.buildActivity(WorldClockActivity::class.java).setup().get()
        settle()
        assertEquals(View.GONE, full.mBind.btnAddWorldClock.visibility)
        row(full.mBind.rvWorldClock, 0).findViewById<View>(R.id.cv_delete).performClick()
        settle()
        assertEquals(View.VISIBLE, full.mBind.btnAddWorldClock.visibility)
        assertEquals(4, full.worldClocks.size)
        assertEquals(4, gatt.latestWrittenBytes[17].toInt()) // the watch gets the four left
        assertEquals(4, RealmDatabase.db.query<WorldClockModel>("TRUEPREDICATE").find().size)
    }

    /**
     * On a CRP watch each city added is sent under its own number, and a clock deleted from the list is taken off the
     * watch by the number it was sent with.
     */
    @Test
    fun crpClockDeletedFromTheWatchByItsNumber() {
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            deviceType = row.deviceType
            row.deviceType = "DEVICE_CRP"; row.deviceAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        }
        crp = ManagerHolder.getUserManager().selectManager() as CrpWatchManager
        crp!!.connDevice(SimulatedWatch.macAddress, "")
        addCity("Asia/T", "Asia/Tokyo")
        addCity("Europe/Pa", "Europe/Paris")
        val list = Robolectric.buildActivity(WorldClockActivity::class.java).setup().get()
        settle()
        val sent = SimulatedWatch.received.filterIsInstance<CRPWorldClockInfo>().associate { it.city to it.id }
        assertEquals(2, sent.values.distinct().size)

        val before = SimulatedWatch.received.size
        row(list.mBind.rvWorldClock, list.worldClocks.indexOfFirst { it.name == "Asia/Tokyo" }).findViewById<View>(R.id.cv_delete).performClick()
        settle()
        assertEquals(listOf(sent["TOKYO"]), SimulatedWatch.received.drop(before).filterIsInstance<Byte>())
        assertEquals(listOf("Europe/Paris"), RealmDatabase.db.query<WorldClockModel>("TRUEPREDICATE").find().map { it.name })
    }

    /** A left swipe on a city's row shows its Delete, and a tap on it removes that city from the list and the store. */
    @Test
    fun swipedRowsDeleteRemovesTheCity() {
        RealmDatabase.db.writeBlocking {
            for (zoneId in listOf("Asia/Tokyo", "Europe/Paris")) copyToRealm(WorldClockModel().apply {
                name = zoneId; city = zoneId.substringAfter("/").uppercase(); offset = "+1:0"; isOpen = true; selected = true
            })
        }
        val list = Robolectric.buildActivity(WorldClockActivity::class.java).setup().get()
        settle()
        val row = list.mBind.rvWorldClock.getChildAt(list.worldClocks.indexOfFirst { it.name == "Asia/Tokyo" })
        swipeLeft(row)
        tapAtCentre(row.findViewById(R.id.cv_delete))
        settle()
        assertEquals(listOf("Europe/Paris"), list.worldClocks.map { it.name })
        assertEquals(listOf("Europe/Paris"), RealmDatabase.db.query<WorldClockModel>("TRUEPREDICATE").find().map { it.name })
    }

    /** A zone picked on the full list, then found by a search and tapped again, is not kept twice in the picks. */
    @Test
    fun zonePickedThenSearchedAndTappedAgainIsNotPickedTwice() {
        val add = Robolectric.buildActivity(WorldClockAddActivity::class.java).setup().get()
        settle()
        val tokyo = add.displayClocks.indexOfFirst { it.zoneId == "Asia/Tokyo" }
        add.mBind.c.scrollToPosition(tokyo)
        row(add.mBind.c, 0)
        add.mBind.c.findViewHolderForAdapterPosition(tokyo)!!.itemView.findViewById<View>(R.id.rl_world_clock_add_bgk).performClick()
        add.mBind.d.setQuery("Asia/T", false)
        settle()
        row(add.mBind.c, add.displayClocks.indexOfFirst { it.zoneId == "Asia/Tokyo" }).findViewById<View>(R.id.rl_world_clock_add_bgk).performClick()
        // The second tap is on a picked zone, so it unpicks it.
        assertEquals(0, add.savedClocks.count { it.zoneId == "Asia/Tokyo" })
    }

    /** The add screen with [query] typed in its search; the row of [zoneId] tapped, then done. */
    private fun addCity(query: String, zoneId: String): WorldClockAddActivity {
        val add = Robolectric.buildActivity(WorldClockAddActivity::class.java).setup().get()
        add.mBind.d.setQuery(query, false)
        settle()
        row(add.mBind.c, add.displayClocks.indexOfFirst { it.zoneId == zoneId }).findViewById<View>(R.id.rl_world_clock_add_bgk).performClick()
        add.mBind.g.performClick()
        return add
    }

    private fun rowName(list: WorldClockActivity, i: Int) =
        row(list.mBind.rvWorldClock, i).findViewById<TextView>(R.id.tv_world_clock_name).text.toString()

    private fun row(rv: RecyclerView, i: Int): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.getChildAt(i)
    }

    private fun settle() {
        for (i in 0 until 5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
