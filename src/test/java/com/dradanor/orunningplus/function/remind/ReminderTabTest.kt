package com.dradanor.orunningplus.function.remind

import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import ble.ServiceUuids
import bean.AlarmRecord
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.disconnectFromConnectScreen
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.function.main.remind.RemindFragment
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
import org.robolectric.shadows.ShadowToast
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class ReminderTabTest {
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        RealmDatabase.db.writeBlocking { delete(query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find()) }
    }

    /**
     * A reminder added on its screen (the Save its toolbar shows) is stored, listed on the reminders tab and sent to the
     * connected OPlayer watch; at the watch's limit (5) the add is refused; a deleted one leaves the list and the watch
     * gets the rest.
     */
    @Test
    fun reminderAddedListedSentRefusedAtLimitAndDeleted() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch { mac = SimulatedWatch.macAddress }

        val host = Robolectric.buildActivity(RemindSettingsActivity::class.java).setup()
        settle()
        val tab = host.get().fragments.single() as RemindFragment
        tab.mBind.tvAddReminder.performClick()
        val add = Robolectric.buildActivity(AddRemindActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        add.mBind.ivTypeEat.performClick()
        add.mBind.tvReminderMon.performClick()
        tapShown(add.mBind.includeToolbar.tvRight)
        settle()

        val stored = RealmDatabase.db.query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find().single()
        assertEquals(listOf(4, "0100000", true), listOf(stored.type, stored.repeatDays, stored.isOpen))
        assertArrayEquals(alarms(stored), gatt.latestWrittenBytes)
        host.pause().resume()
        settle()
        val row = tab.mBind.rvReminder.getChildAt(0)
        assertEquals("00:00", row.findViewById<TextView>(R.id.tv_list_reminder_time).text.toString())

        // Four more fill the watch's five places: the add is refused with the limit in the hint.
        RealmDatabase.db.writeBlocking {
            for (h in 1..4) copyToRealm(RemindModel().apply { bleMac = SimulatedWatch.macAddress; type = 3; hour = h; startHour = h; repeatDays = "0000000" })
        }
        host.pause().resume()
        settle()
        shadowOf(host.get()).clearNextStartedActivities()
        tab.mBind.tvAddReminder.performClick()
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
        assertEquals(tab.getString(R.string.reminders_hint1).replace("6", "5"), ShadowToast.getTextOfLatestToast())

        tab.mBind.rvReminder.getChildAt(0).findViewById<android.view.View>(R.id.img_list_reminder_dele).performClick()
        settle()
        val left = RealmDatabase.db.query<RemindModel>("bleMac == $0", SimulatedWatch.macAddress).find()
        assertEquals(4, left.size)
        assertEquals(4, tab.remindAdapter.data.size)
        assertArrayEquals(alarms(*left.toTypedArray()), gatt.latestWrittenBytes)
    }

    /**
     * With a YC watch connected, a reminder saved on its screen sends the watch its stored alarm (type 0), whose repeat on
     * the day string's last day sets that day's bit (1) in the alarm command (257: number, minute, hour, days, on).
     */
    @Test
    fun ycAlarmRepeatingOnTheLastDayIsSentWithThatDay() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.YC_SERVICE)
        val watch = connectFromConnectScreen(SimulatedWatch.macAddress)
        RealmDatabase.db.writeBlocking {
            copyToRealm(RemindModel().apply { bleMac = SimulatedWatch.macAddress; type = 0; hour = 7; minute = 30; repeatDays = "0000001"; isOpen = true })
        }
        val host = Robolectric.buildActivity(RemindSettingsActivity::class.java).setup()
        settle()
        (host.get().fragments.single() as RemindFragment).mBind.tvAddReminder.performClick()
        val add = Robolectric.buildActivity(AddRemindActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        tapShown(add.mBind.includeToolbar.tvRight)
        settle()
        val alarm = SimulatedWatch.written.last { it[0].toInt() == 1 && it[1].toInt() == 1 }
        assertEquals(listOf(30, 7, 1, 1), alarm.slice(6..9).map { it.toInt() })
        host.pause().stop().destroy()
        disconnectFromConnectScreen(watch)
    }

    /** The reminders as the OPlayer manager sends them (its alarm list command). */
    private fun alarms(vararg reminds: RemindModel) = ManagerHolder.getHealthManager().buildRemindAlarms(reminds.map {
        AlarmRecord().apply { enabled = it.enabled; hour = it.hour.toByte(); minute = it.minute.toByte(); label = it.text; repeat = it.repeat.toByte() }
    })

    private fun settle() {
        for (i in 0 until 5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
