/*
 * Robolectric tests of the limit brand's reminder page. Each test connects the simulated watch
 * link and binds an OPlayer watch, then puts a LimitRemindFragment into RemindSettingsActivity's
 * pager. It taps the add, switch and delete controls and compares the stored RemindModel rows with
 * the link's latest written bytes. The expected bytes come from the health manager's
 * buildRemindAlarms, fed from those same stored rows, so a match means the watch got exactly what
 * the store holds. Work finishes on other threads and the main looper, so each step is followed by
 * settle().
 */
package com.dradanor.orunningplus.function.remind

import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import bean.AlarmRecord
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class LimitReminderTest {
    /**
     * The link and the Realm store outlive a test, so each test ends disconnected and without this
     * watch's reminders.
     */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        // Only rows keyed by the simulated watch's MAC are removed; other stored reminders stay.
        RealmDatabase.db.writeBlocking { delete(query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find()) }
    }

    /**
     * The limit brand's reminder page (the one RemindSettingsActivity shows for that brand): a reminder confirmed on
     * its add screen is stored, sent to the OPlayer watch and listed; at the watch's five the add is refused; a deleted
     * one leaves the store and the watch gets the rest.
     */
    @Test
    fun limitReminderAddedListedSentRefusedAtLimitAndDeleted() {
        // Connecting first keeps the GATT shadow in hand, so its latest written bytes can be
        // checked after each action.
        val gatt = shadowOf(connectWatchLink())
        val host = limitPage()
        val page = host.get().fragments[0] as LimitRemindFragment

        page.mBind.remindAddText.performClick()
        val add = Robolectric.buildActivity(AddLimitRemindActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        // Confirmed with the add screen's defaults: type 3, no repeat days ("0000000"), switched
        // on, and listed as 00:00.
        add.mBind.confirm.performClick()
        settle()
        val stored = RealmDatabase.db.query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find().single()
        assertEquals(listOf(3, "0000000", true), listOf(stored.type, stored.repeatDays, stored.isOpen))
        assertArrayEquals(alarms(stored), gatt.latestWrittenBytes)
        // Pausing and resuming makes the page reload its list from the store.
        host.pause().resume()
        settle()
        assertEquals("00:00  " + page.getString(R.string.reminders_sport), rowTime(page, 0))

        RealmDatabase.db.writeBlocking {
            // Four more rows (type 4, hours 1 to 4) next to the first bring the count to five, the
            // limit the page enforces.
            for (h in 1..4) copyToRealm(RemindModel().apply { bleMac = SimulatedWatch.macAddress; type = 4; hour = h; startHour = h; repeatDays = "0000000" })
        }
        host.pause().resume()
        settle()
        page.mBind.remindAddText.performClick()
        // Refused: no activity is started and a toast is shown instead.
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
        // The hint string names six, so "6" is replaced with "5" to match the limit enforced here.
        assertEquals(page.getString(R.string.reminders_hint1).replace("6", "5"), ShadowToast.getTextOfLatestToast())

        row(page, 0).findViewById<android.view.View>(R.id.img_list_reminder_dele).performClick()
        settle()
        val left = RealmDatabase.db.query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find()
        assertEquals(4, left.size)
        // After the delete the watch gets the whole list of the four left, in store order, and not
        // just the removal.
        assertArrayEquals(alarms(*left.toTypedArray()), gatt.latestWrittenBytes)
    }

    /** A reminder switched off on the limit list is stored off and the OPlayer watch gets it off (its alarm list). */
    @Test
    fun limitReminderSwitchedOffIsSentOff() {
        val gatt = shadowOf(connectWatchLink())
        val host = limitPage()
        val page = host.get().fragments[0] as LimitRemindFragment
        page.mBind.remindAddText.performClick()
        Robolectric.buildActivity(AddLimitRemindActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get().mBind.confirm.performClick()
        settle()
        host.pause().resume()
        settle()

        row(page, 0).findViewById<android.view.View>(R.id.img_item_reminder_switch).performClick()
        settle()
        val stored = RealmDatabase.db.query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find().single()
        assertEquals(false, stored.isOpen)
        // The expected record is built by hand with enabled set to false, mirroring the stored
        // row's time, text and repeat.
        val off = AlarmRecord().apply { enabled = false; hour = stored.hour.toByte(); minute = stored.minute.toByte(); label = stored.text; repeat = stored.repeat.toByte() }
        assertArrayEquals(ManagerHolder.getHealthManager().buildRemindAlarms(listOf(off)), gatt.latestWrittenBytes)
    }

    /** The limit brand's reminder page, which RemindSettingsActivity shows for that brand, with the OPlayer watch bound. */
    private fun limitPage(): ActivityController<RemindSettingsActivity> {
        settle()
        bindOPlayerWatch { mac = SimulatedWatch.macAddress }
        val host = Robolectric.buildActivity(RemindSettingsActivity::class.java).setup()
        // Replacing the pager's first fragment and notifying the adapter shows the limit page
        // whatever brand the host would pick.
        host.get().fragments[0] = LimitRemindFragment()
        host.get().mBind.pager.adapter!!.notifyDataSetChanged()
        settle()
        return host
    }

    private fun rowTime(page: LimitRemindFragment, i: Int) = row(page, i).findViewById<TextView>(R.id.tv_list_reminder_time).text.toString()

    private fun row(page: LimitRemindFragment, i: Int): android.view.View {
        val list = page.mBind.reminderRecyclerview
        // Without a measure and layout pass the RecyclerView creates no child rows, and getChildAt
        // would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.getChildAt(i)
    }

    /** The reminders as the OPlayer manager sends them (its alarm list command). */
    private fun alarms(vararg reminds: RemindModel) = ManagerHolder.getHealthManager().buildRemindAlarms(reminds.map {
        // Each field is copied from the model so the expected command is derived from what is
        // actually stored.
        AlarmRecord().apply { enabled = it.enabled; hour = it.hour.toByte(); minute = it.minute.toByte(); label = it.text; repeat = it.repeat.toByte() }
    })

    private fun settle() {
        // Five rounds of a 100 ms sleep and a main-looper idle, about half a second, let
        // background work post its results before the asserts.
        for (i in 0 until 5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
