/*
 * Drives the text reminder screens under Robolectric against a simulated watch link. It checks
 * that a reminder saved from the add screen lands in Realm, in the list's adapter and in the bytes
 * last written to the watch. Each test binds the simulated watch first. cleanUp then disconnects
 * sync and deletes that watch's RemindTextModel rows, so one test's reminders never show up in the
 * other. texts rebuilds the expected watch payload from stored rows through the health manager.
 * settle alternates real sleeps with main-looper idling, so work posted from other threads has
 * reached the main thread before anything is asserted.
 */
package com.dradanor.orunningplus.function.remind

import android.os.Looper
import app.database.RealmDatabase
import bean.AlarmRecordExtended
import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity
import com.dradanor.orunningplus.function.main.textRemind.AddTextRemindActivity
import com.dradanor.orunningplus.function.main.textRemind.TextRemindFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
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
class TextReminderTest {
    @After
    fun cleanUp() {
        // Drops the link that connectWatchLink opened, so the next test starts with no watch
        // connected.
        ManagerHolder.getSyncManager().disconnect(false)
        // Only rows keyed to the simulated watch's MAC are removed.
        RealmDatabase.db.writeBlocking { delete(query<RemindTextModel>("bleMac == $0", SimulatedWatch.macAddress).find()) }
    }

    /**
     * A text reminder (the watch reports 1 place): added on its screen it is stored, listed and sent; a second is
     * refused at the limit; deleted, it leaves the list and the watch gets an empty list.
     */
    @Test
    fun textReminderAddedListedSentRefusedAtLimitAndDeleted() {
        // The GATT shadow exposes latestWrittenBytes, the last payload the app wrote to the watch.
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch { mac = SimulatedWatch.macAddress }
        // Turns the text reminder feature on and caps it at one reminder, so the first saved
        // reminder already reaches the limit.
        SharedPrefsUtils.putValue(true, "text_alarm_clock")
        SharedPrefsUtils.putInt("text_remind_supported_number", 1)

        val host = Robolectric.buildActivity(RemindSettingsActivity::class.java).setup()
        settle()
        // single() fails unless the host holds exactly one fragment, and the cast fails unless
        // that fragment is the text reminder tab.
        val tab = host.get().fragments.single() as TextRemindFragment
        tab.mBind.tvAdd.performClick()
        // The add screen is built from the intent the host recorded as started, so it gets the
        // same extras as a real tap.
        val add = Robolectric.buildActivity(AddTextRemindActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        add.mBind.layoutTypeSleep.performClick()
        add.mBind.includeToolbar.tvRight.performClick()
        settle()

        val stored = RealmDatabase.db.query<RemindTextModel>("bleMac == $0", SimulatedWatch.macAddress).find().single()
        // Choosing the sleep type is expected to store type 6.
        assertEquals(6, stored.type)
        // The watch must have received exactly the payload built from the one stored row.
        assertArrayEquals(texts(stored), gatt.latestWrittenBytes)
        // Pausing and resuming the host is what makes the tab reload its list before the adapter
        // is checked.
        host.pause().resume()
        settle()
        assertEquals(listOf(stored.text), tab.remindAdapter.data.map { it.text })

        tab.mBind.tvAdd.performClick()
        // At the limit of 1, the add button shows a toast instead of opening the screen: the
        // expected text is the hint string with its "6" replaced by "1".
        assertEquals(tab.getString(R.string.reminders_hint1).replace("6", "1"), ShadowToast.getTextOfLatestToast())

        tab.mBind.rvRemind.getChildAt(0).findViewById<android.view.View>(R.id.img_list_reminder_dele).performClick()
        settle()
        assertEquals(0, RealmDatabase.db.query<RemindTextModel>("bleMac == $0", SimulatedWatch.macAddress).count().find())
        assertEquals(0, tab.remindAdapter.data.size)
        // texts() with no rows gives the payload for an empty list, which is what a delete must
        // send.
        assertArrayEquals(texts(), gatt.latestWrittenBytes)
    }

    /** A name typed on the add screen after tapping a type (sleep) is the name its Save stores for the reminder. */
    @Test
    fun typedNameIsStoredOnSave() {
        bindOPlayerWatch { mac = SimulatedWatch.macAddress }
        val add = Robolectric.buildActivity(AddTextRemindActivity::class.java).setup().get() // as the list's add button opens it
        add.mBind.layoutTypeSleep.performClick()
        // The name is typed after the type is tapped, which is the order the assertion below
        // depends on.
        add.mBind.tvName.setText("Pills")
        add.mBind.includeToolbar.tvRight.performClick()
        settle()

        val stored = RealmDatabase.db.query<RemindTextModel>("bleMac == $0", SimulatedWatch.macAddress).find().single()
        assertEquals(listOf(6, "Pills"), listOf(stored.type, stored.text))
    }

    /**
     * Each row becomes an AlarmRecordExtended: hour, minute and repeat are narrowed to Byte, and
     * content goes into extra.
     */
    private fun texts(vararg reminds: RemindTextModel) = ManagerHolder.getHealthManager().buildRemindTexts(reminds.map {
        AlarmRecordExtended().apply { enabled = it.enabled; hour = it.hour.toByte(); minute = it.minute.toByte(); text = it.text; repeat = it.repeat.toByte(); extra = it.content }
    })

    private fun settle() {
        // Five rounds of a 100 ms sleep and then a looper idle give background work about half a
        // second to post its results.
        for (i in 0 until 5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
