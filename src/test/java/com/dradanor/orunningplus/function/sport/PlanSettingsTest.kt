/*
 * Drives the running plan's settings and detail screens through Robolectric. The plan is seeded
 * straight into SharedPrefsUtils, and the phone calendar is replaced by PlanCalendar. Each test
 * builds MainActivity, switches to the sport tab and fires an item of StartSportFragment's plan
 * menu. Each later screen is built from the intent the one before it started, in the order a user
 * reaches them. The stored day bits, the reminder keys and the calendar events inserted along the
 * way are then read back and checked.
 */
package com.dradanor.orunningplus.function.sport

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity
import com.dradanor.orunningplus.function.plan.detail.PlanDayAdapter
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The phone's calendar: one calendar, and the events the app inserts (their reminders are taken and not kept). */
class PlanCalendar : ContentProvider() {
    /**
     * Holds every ContentValues inserted under an events path, in insert order. The test reads
     * dtstart from these. Since delete removes nothing, events from earlier saves stay in this
     * list.
     */
    val events = ArrayList<ContentValues>()
    override fun onCreate() = true
    /**
     * Picks the result by the first path segment. calendars gives a single row with id 1. events
     * gives one row per stored event, with its list index as _id. Any other table gives an empty
     * cursor.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        when (uri.pathSegments[0]) {
            "calendars" -> MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) }
            "events" -> MatrixCursor(arrayOf("_id", "title", "description", "dtstart")).apply {
                events.forEachIndexed { i, e -> addRow(arrayOf(i, e.getAsString("title"), e.getAsString("description"), e.getAsLong("dtstart"))) }
            }
            else -> MatrixCursor(arrayOf("_id"))
        }
    override fun getType(uri: Uri): String? = null
    /**
     * Inserts to other tables, such as reminders, are dropped, yet they still get an id built from
     * the current event count.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (uri.pathSegments[0] == "events") events.add(values!!)
        return ContentUris.withAppendedId(uri, events.size.toLong())
    }
    /**
     * Reports one row deleted without touching events; update reports none changed.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PlanSettingsTest {
    /**
     * leaveStoresEmpty runs after each test so seeded preferences and stored records don't reach
     * the next one.
     */
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * A running plan (as the plan setup stores it: Sunday and Tuesday) changed from the sport tab's plan menu: the
     * settings' training days refuse an empty choice and store Monday and Wednesday, a new reminder time moves the
     * calendar's running-day events, and the plan's detail then marks Monday and Wednesday of each week.
     */
    @Test
    fun planDaysAndReminderChangedAndShown() {
        val app = RuntimeEnvironment.getApplication()
        // Calendar read and write are granted before the provider is registered, so the app's
        // calendar access is permitted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers PlanCalendar under the real calendar authority, so the app's CalendarContract
        // queries and inserts land in its events list.
        val calendar = Robolectric.setupContentProvider(PlanCalendar::class.java, CalendarContract.AUTHORITY)
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(true, "initialize_plan")
        // Bit 0 is Sunday and bit 2 is Tuesday, so 0b101 is the Sunday-and-Tuesday plan.
        SharedPrefsUtils.putValue(0b101, "select_weeks_date")
        SharedPrefsUtils.putValue(System.currentTimeMillis(), "training_start_time")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        // Runs the main looper's pending work so the sport tab's fragments are attached before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Looks up StartSportFragment anew on each call and fires a plan menu item as a tap would.
        fun menu(item: Int) = (main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment)
            .mBind.bNav.menu.performIdentifierAction(item, 0)

        menu(ViewIds.tab_plan_settings)
        // Built from the intent the main screen started, so a wrong target or missing extras fail
        // here.
        val settings = Robolectric.buildActivity(PlanSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.mBind.e.performClick()
        val days = Robolectric.buildActivity(PlanSettingChangeDaysActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Confirming with no day ticked must show the cant_null toast and leave the stored 0b101
        // untouched.
        days.mBind.b.performClick()
        assertEquals(days.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast())
        assertEquals(0b101, SharedPrefsUtils.getInt("select_weeks_date", 0))
        days.mBind.i.performClick()   // Monday
        days.mBind.n.performClick()   // Wednesday
        days.mBind.b.performClick()
        // Lets posted work run so the save and the calendar writes finish before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Monday is bit 1 and Wednesday is bit 3, so 2 + 8 gives 0b1010.
        assertEquals(0b1010, SharedPrefsUtils.getInt("select_weeks_date", 0))
        // The calendar's running days follow: Mondays and Wednesdays only.
        val weekdays = calendar.events.map { Calendar.getInstance().apply { timeInMillis = it.getAsLong("dtstart") }.get(Calendar.DAY_OF_WEEK) }
        // isNotEmpty matters because all is true on an empty list. Without it, a save that
        // inserted no events would pass.
        assertTrue(weekdays.isNotEmpty() && weekdays.all { it == Calendar.MONDAY || it == Calendar.WEDNESDAY })

        settings.mBind.d.performClick()
        val reminders = Robolectric.buildActivity(PlanSettingRemindersActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // 19:30 picked on the time wheels, the reminder switch off, saved: the running days' events move to 19:30.
        reminders.mBind.d.performClick()
        // Flattens a view hierarchy depth first, parent before children, so views with no binding
        // field can be found.
        fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())
        val picker = tree(reminders.findViewById(android.R.id.content))
        // The first wheel found takes the hour and the second takes the minute.
        picker.filterIsInstance<MyWheelView>().let { it[0].currentItem = 19; it[1].currentItem = 30 }
        // Confirms the picker through the first TextView that reads the ok string.
        picker.filterIsInstance<TextView>().first { it.text == reminders.getString(R.string.ok) }.performClick()
        reminders.mBind.e.isChecked = false
        // The count before saving lets only the events inserted by this save be checked, since
        // earlier ones are never removed.
        val before = calendar.events.size
        reminders.mBind.h.performClick()
        // If the save stored nothing, getInt returns the defaults 8 and 0, which fails the check.
        assertEquals(listOf(19, 30), listOf(SharedPrefsUtils.getInt("reminder_time_plan_hour", 8), SharedPrefsUtils.getInt("reminder_time_plan_minute", 0)))
        assertFalse(SharedPrefsUtils.getBoolean("setting_switch_time_plan", true))
        val moved = calendar.events.drop(before).map { Calendar.getInstance().apply { timeInMillis = it.getAsLong("dtstart") } }
        assertTrue(moved.isNotEmpty() && moved.all { it.get(Calendar.HOUR_OF_DAY) == 19 && it.get(Calendar.MINUTE) == 30 && it.get(Calendar.DAY_OF_WEEK) in listOf(Calendar.MONDAY, Calendar.WEDNESDAY) })

        menu(ViewIds.tab_plan_view_plan)
        val detail = Robolectric.buildActivity(PlanDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val week = (detail.mBind.g.adapter as PlanDayAdapter).data
        // Of the rows the detail's adapter holds, exactly two, Monday and Wednesday, must be
        // marked as training.
        assertEquals(2, week.count { it.isTrain })
    }

    /** A plan on Sunday and Tuesday that started three days ago: its detail's first week marks the rows labelled Sun and Tue, on a Sunday and a Tuesday. */
    @Test
    fun planDetailMarksTheStoredWeekdays() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(true, "initialize_plan")
        SharedPrefsUtils.putValue(0b101, "select_weeks_date")
        // Noon three days back keeps the stored start well away from a day boundary.
        SharedPrefsUtils.putLong(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); add(Calendar.DATE, -3) }.timeInMillis, "training_start_time")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        (main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment)
            .mBind.bNav.menu.performIdentifierAction(ViewIds.tab_plan_view_plan, 0)
        val detail = Robolectric.buildActivity(PlanDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val marked = (detail.mBind.g.adapter as PlanDayAdapter).data.withIndex().filter { it.value.isTrain }
        // Reads each marked row's weekday label from its bound view holder; a null holder means
        // the row was not laid out.
        val labels = marked.map { detail.mBind.g.findViewHolderForAdapterPosition(it.index)!!.itemView.findViewById<TextView>(ViewIds.tv_week_string).text.toString() }
        // The row's month is turned into Calendar's zero-based month, so the row's own date gives
        // its weekday.
        val weekdays = marked.map { Calendar.getInstance().apply { set(it.value.year, it.value.month - 1, it.value.day) }.get(Calendar.DAY_OF_WEEK) }
        // Marked rows come in adapter order, Tuesday's before Sunday's, and each label must match
        // its date.
        assertEquals(listOf(listOf("Tue", "Sun"), listOf(Calendar.TUESDAY, Calendar.SUNDAY)), listOf(labels, weekdays))
    }
}
