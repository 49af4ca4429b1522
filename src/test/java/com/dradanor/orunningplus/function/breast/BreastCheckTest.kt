package com.dradanor.orunningplus.function.breast

import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.db.model.BreastHistoryTimeModel
import app.lambdas.CallbackDispatcher
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BreastCheckTest {
    @After
    fun clear() = RealmDatabase.db.writeBlocking {
        delete(query<BreastDetectionRecordModel>().find()); delete(query<BreastHistoryTimeModel>().find())
    }

    /**
     * The reminder-day screen's third option (7 days ahead) comes back to the check screen, which stores it with the
     * check; its reminder, due at once, puts the check's day (a week on) into the history, which the history screen
     * holds back until that day.
     */
    @Test
    fun checkWithReminderDayIsStoredAndListed() {
        val screen = Robolectric.buildActivity(BreastDetectionActivity::class.java).setup().get()
        screen.mBind.cycleEntry.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val days = Robolectric.buildActivity(ReminderDaySelectActivity::class.java, asked.intent).setup().get()
        days.mBind.optionThird.performClick()
        shadowOf(screen).receiveResult(asked.intent, shadowOf(days).resultCode, shadowOf(days).resultIntent)
        screen.mBind.reminderSwitch.performClick()
        screen.mBind.includeToolbar.tvTitle.performClick()
        assertEquals(7, RealmDatabase.db.query<BreastDetectionRecordModel>().find().single().monthlyReminder)

        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (RealmDatabase.db.query<BreastHistoryTimeModel>().find().isNotEmpty()) break
            Thread.sleep(50)
        }
        val entry = RealmDatabase.db.query<BreastHistoryTimeModel>().find().single()
        val due = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
        val stored = Calendar.getInstance().apply { clear(); set(entry.year, entry.month - 1, entry.day) }
        assertEquals(listOf(due[Calendar.YEAR], due[Calendar.DAY_OF_YEAR]), listOf(stored[Calendar.YEAR], stored[Calendar.DAY_OF_YEAR]))

        // The history screen, opened from the check screen, lists entries only once their day has come.
        val again = Robolectric.buildActivity(BreastDetectionActivity::class.java).setup().get()
        again.mBind.historyEntry.performClick()
        val history = Robolectric.buildActivity(BreastDetectionHistoryActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        assertEquals(0, history.mBind.recyclerView.adapter!!.itemCount)
    }

    /**
     * The reminder's history entry lies its reminder days after today, in the month and year that date falls in:
     * 31 days on always crosses a month's end, and the stored day is that date's day of the month.
     */
    @Test
    fun historyEntryRollsOverTheMonthEnd() {
        RealmDatabase.db.writeBlocking(CallbackDispatcher(BreastDetectionRecordModel().apply { monthlyReminder = 31 }, 12))
        val entry = RealmDatabase.db.query<BreastHistoryTimeModel>().find().single()
        val due = Calendar.getInstance().apply { add(Calendar.DATE, 31) }
        assertEquals(listOf(due[Calendar.YEAR], due[Calendar.MONTH] + 1, due[Calendar.DAY_OF_MONTH]), listOf(entry.year, entry.month, entry.day))
    }
}
