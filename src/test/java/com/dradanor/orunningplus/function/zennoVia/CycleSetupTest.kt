/*
 * Walks the women's health screens under Robolectric, one activity at a time, and checks what
 * lands in shared preferences and the Realm MenstruationModel table. The first-entry tests press
 * each pager page's advance control in order, so every page's values are passed on before the last
 * page is reached. The later tests write a MenstruationModel directly and open the settings,
 * calendar and pregnancy screens on that row. Dates are stored as seconds, so expected values
 * divide millisecond times by 1000. Both stores are emptied after every test, so the single()
 * lookups see only that test's row.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.MenstruationModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyGoalsFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyMenstrualDaysFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyMenstrualLongFragment
import com.dradanor.orunningplus.tapAtCentre
import com.dradanor.orunningplus.tapWord
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.calendarMenstruationView.Day
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CycleSetupTest {
    @After
    fun clearStores() {
        // commit() writes synchronously, so the preferences are empty before the next test starts;
        // the tests read flags and reminder choices from here and would otherwise see the previous
        // test's values.
        SharedPrefsUtils.preferences.edit().clear().commit()
        // Without this, the next test's single() queries would find more than one row and throw.
        RealmDatabase.db.writeBlocking { delete(query(MenstruationModel::class).find()) }
    }

    /**
     * The first-entry pages store a 26-day cycle, 6 period days and the last period (a future date is refused
     * first); the calendar then marks the first six days of each cycle from that day.
     */
    @Test
    fun setupStoresCycleAndCalendarMarksPredictedPeriod() {
        val setup = Robolectric.buildActivity(InitUserZennoViaActivity::class.java).setup().get()
        // Lets the pager's fragments be created and bound before their views are touched.
        shadowOf(Looper.getMainLooper()).idle()
        fun page(i: Int) = setup.fragments[i]
        (page(0) as PhysiologicalCycleFragment).mBind.ivMenstrualCyclePrevious.performClick()
        val days = page(1) as PhysiologyMenstrualDaysFragment
        // Two presses on this control, then the advance below, give the 6 period days asserted
        // later.
        repeat(2) { days.mBind.ivMenstrualDays.performClick() }
        days.mBind.ivMenstrualCyclePrevious.performClick()
        val long = page(2) as PhysiologyMenstrualLongFragment
        long.mBind.ivMenstrualLongOpen.performClick()
        long.mBind.ivMenstrualCyclePreviousLong.performClick()
        // Three advances have moved the pager from 0 to 3, the last-period page.
        assertEquals(3, setup.mBind.viewPager.currentItem)

        val last = page(3) as PhysiologicalCycleLastFragment
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // Calendar months count from 0 while the page's month is set from 1, hence the + 1;
        // tomorrow is the nearest date that lies in the future.
        last.year = tomorrow[Calendar.YEAR]; last.month = tomorrow[Calendar.MONTH] + 1; last.day = tomorrow[Calendar.DAY_OF_MONTH]
        last.mBind.ivMenstrualCyclePreviousLast.performClick()
        assertEquals(setup.getString(res.StringRes.select_future_date), ShadowToast.getTextOfLatestToast())
        // The refused date leaves the pager on the last-period page.
        assertEquals(3, setup.mBind.viewPager.currentItem)
        val first = Calendar.getInstance()
        // The first of the current month is never after today, so this advance is accepted.
        last.year = first[Calendar.YEAR]; last.month = first[Calendar.MONTH] + 1; last.day = 1
        last.mBind.ivMenstrualCyclePreviousLast.performClick()
        (page(4) as PhysiologicalCycleNoticeFragment).mBind.b.performClick()
        (page(5) as PhysiologyGoalsFragment).mBind.btnNext.performClick()
        // Runs work posted by the last page before the store is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that the pages wrote exactly one row.
        val stored = RealmDatabase.db.query(MenstruationModel::class).find().single()
        assertEquals(listOf(26, 6), listOf(stored.cycleDays, stored.periodDays))
        // Compared in seconds: Day's millisecond time divided by 1000, with the month made 1-based
        // as above.
        assertEquals(Day(first[Calendar.YEAR], first[Calendar.MONTH] + 1, 1).getDate().time / 1000, stored.lastMenstruationStart)
        // Finishing the pages sets this flag, read back from preferences.
        assertEquals(true, SharedPrefsUtils.getBoolean("first_womens_health", false))

        val calendar = Robolectric.buildActivity(CalenderPhysiologyActivity::class.java).setup().get().mBind.c
        // The children of e are the calendar's day cells; the activated ones are the marked period
        // days, read back as day numbers.
        val marked = (0 until calendar.mBind.e.childCount).map { calendar.mBind.e.getChildAt(it) as TextView }
            .filter { it.isActivated }.map { it.text.toString().toInt() }
        // A 26-day cycle from day 1 starts the next period on day 1 + 26 = 27, so days 1 to 6,
        // then 27 and 28, are the first eight marked; only eight are taken because a 28-day month
        // ends on the 28th.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 27, 28), marked.take(8))
    }

    /** The last-period page opens with its year wheel on the current year; a 31 February picked there is refused (nothing stored, page stays). */
    @Test
    fun lastPeriodPageOpensOnThisYearAndRefusesImpossibleDay() {
        val setup = Robolectric.buildActivity(InitUserZennoViaActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (setup.fragments[0] as PhysiologicalCycleFragment).mBind.ivMenstrualCyclePrevious.performClick()
        (setup.fragments[1] as PhysiologyMenstrualDaysFragment).mBind.ivMenstrualCyclePrevious.performClick()
        (setup.fragments[2] as PhysiologyMenstrualLongFragment).mBind.ivMenstrualCyclePreviousLong.performClick()
        val last = setup.fragments[3] as PhysiologicalCycleLastFragment
        val years = last.mBind.wheelYear
        // The wheel's shown item is read through its adapter, so the year text is compared, not
        // the index.
        assertEquals(Calendar.getInstance()[Calendar.YEAR].toString(), years.adapter.getItem(years.currentItem).toString())
        last.year -= 1; last.month = 2; last.day = 31 // last year: a rolled-over 2 or 3 March is always past
        last.mBind.ivMenstrualCyclePreviousLast.performClick()
        // The pager stays on page 3, and the row already written by the earlier pages keeps a
        // start of 0, so the refused date was not saved.
        assertEquals(listOf<Any>(3, 0L), listOf(setup.mBind.viewPager.currentItem,
            RealmDatabase.db.query(MenstruationModel::class).find().single().lastMenstruationStart))
    }

    /** The pregnancy and period reminder screens store their fourth option (7 days ahead) and show it on reopening. */
    @Test
    fun reminderChoicesAreStoredAndShownAgain() {
        val pregnancy = Robolectric.buildActivity(PregnancyRemindActivity::class.java).setup().get()
        pregnancy.mBind.tvRemindFourth.performClick()
        val message = Robolectric.buildActivity(MessageRemindActivity::class.java).setup().get()
        message.mBind.j.performClick()
        // Each screen stores the fourth option as 7 under its own key, and picking an option
        // closes the screen.
        assertEquals(listOf(7, 7, true, true), listOf(SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0),
            SharedPrefsUtils.getInt("REMINDTIMEDAY", 0), pregnancy.isFinishing, message.isFinishing))
        // A new screen reads the stored choice back: the first mark is hidden and the fourth is
        // shown.
        val again = Robolectric.buildActivity(PregnancyRemindActivity::class.java).setup().get().mBind
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(again.firstChecked.visibility, again.fourthChecked.visibility))
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MessageRemindActivity::class.java).setup().get().mBind.e.visibility)
    }

    /**
     * With women's health off the settings offer no cycle rows; on, they show the stored cycle and period, the cycle row opens the cycle settings with the
     * stored cycle, a 21-day cycle picked there is stored and marked on the calendar, and the goal row opens the
     * pregnancy settings with the due date that follows the stored last period, which opening keeps.
     */
    @Test
    fun goalSettingsRowsOpenTheirScreensAndStoreTheCycle() {
        val first = Day(Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH] + 1, 1).getDate()
        // 280 days after the last period's start is the due date the pregnancy screen is expected
        // to show.
        val due = Calendar.getInstance().apply { time = first; add(Calendar.DATE, 280) }.time
        RealmDatabase.db.writeBlocking {
            copyToRealm(MenstruationModel().apply { cycleDays = 26; periodDays = 6; lastMenstruationStart = first.time / 1000 })
        }
        // With the switch preference unset, the settings hide the goal and period rows, and the
        // cycle row ignores taps.
        val off = Robolectric.buildActivity(PhysiologyGoalsSettingActivity::class.java).setup().get().mBind
        assertEquals(listOf(View.GONE, View.GONE, false),
            listOf(off.goalItemLayout.visibility, off.periodItemLayout.visibility, off.cycleItemLayout.isClickable))
        // This key is separate from the first_womens_health flag that the first-entry pages set; a
        // new settings screen is built after it is set.
        SharedPrefsUtils.savePrefBoolean("first_womens_health_button_open", true)
        val settings = Robolectric.buildActivity(PhysiologyGoalsSettingActivity::class.java).setup().get()
        assertEquals(true, settings.mBind.tvCycleAndMenstrual.text.endsWith("cycle 26 days, period 6 days"))
        // Takes the next intent the settings screen started and fails unless it targets screen;
        // the same intent is then used to build that screen.
        fun opened(screen: Class<*>) = shadowOf(settings).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

        settings.mBind.cycleItemLayout.performClick()
        val cycle = Robolectric.buildActivity(PhysiologyGoalsSettingRemindActivity::class.java,
            opened(PhysiologyGoalsSettingRemindActivity::class.java)).setup().get()
        assertEquals(listOf("26" + cycle.daysUnit, cycle.formatDate(first)), listOf(cycle.mBind.h.text, cycle.mBind.j.text).map { it.toString() })
        cycle.mBind.h.performClick()
        // The picker is taken as the last child added to the content frame, and its OK button is
        // found by its text within that picker only.
        val picker = (cycle.findViewById<ViewGroup>(android.R.id.content)).let { it.getChildAt(it.childCount - 1) }
        val found = ArrayList<View>()
        picker.findViewsWithText(found, cycle.getString(res.StringRes.ok), View.FIND_VIEWS_WITH_TEXT)
        // Walks the view tree depth first in child order and collects every MyWheelView, so
        // first() is the earliest wheel in that order.
        fun wheels(v: View): List<MyWheelView> = if (v is MyWheelView) listOf(v) else if (v is ViewGroup)
            (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) } else emptyList()
        // Index 0 on this wheel is the 21-day cycle that the assertions below expect.
        wheels(picker).first().currentItem = 0
        found.single().performClick()
        assertEquals(listOf(21, "21" + cycle.daysUnit),
            listOf(RealmDatabase.db.query(MenstruationModel::class).find().single().cycleDays, cycle.mBind.h.text.toString()))
        val calendar = Robolectric.buildActivity(CalenderPhysiologyActivity::class.java).setup().get().mBind.c
        val marked = (0 until calendar.mBind.e.childCount).map { calendar.mBind.e.getChildAt(it) as TextView }
            .filter { it.isActivated }.map { it.text.toString().toInt() }
        // With 21-day cycles from day 1 and 6 period days, the periods run 1 to 6 and 22 to 27, so
        // the 1st, 6th, 7th and 12th marked days are 1, 6, 22 and 27.
        assertEquals(listOf(1, 6, 22, 27), marked.take(12).let { listOf(it[0], it[5], it[6], it[11]) })

        settings.mBind.goalItemLayout.performClick()
        val pregnancy = Robolectric.buildActivity(PhysiologyGoalsSettingPregnancyActivity::class.java,
            opened(PhysiologyGoalsSettingPregnancyActivity::class.java)).setup().get()
        assertEquals(listOf(pregnancy.formatDate(due), pregnancy.formatDate(first)),
            listOf(pregnancy.mBind.reminderTime.text.toString(), pregnancy.mBind.startDateView.text.toString()))
        // Opening the pregnancy screen must leave the stored last-period start unchanged.
        assertEquals(first.time / 1000, RealmDatabase.db.query(MenstruationModel::class).find().single().lastMenstruationStart)
    }

    /**
     * The pregnancy settings show one date mode's rows: the due-date rows on opening, the last-period rows after a tap
     * on Last period and on reopening, and the due-date rows again after a tap on Due date.
     */
    @Test
    fun pregnancySettingsShowOneDateModesRows() {
        val last = Calendar.getInstance().apply { add(Calendar.DATE, -30) }.time
        RealmDatabase.db.writeBlocking { copyToRealm(MenstruationModel().apply { lastMenstruationStart = last.time / 1000 }) }
        // Idles after setup, so posted view updates run before the rows are checked.
        fun open() = Robolectric.buildActivity(PhysiologyGoalsSettingPregnancyActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
        // isShown is true only when the view and all its ancestors are visible, so a row inside a
        // hidden container counts as not shown.
        fun shown(page: PhysiologyGoalsSettingPregnancyActivity) = page.mBind.run {
            listOf(lbSelectDateOne, lbSelectDateTwo, llSelectPeriodOne, llSelectPeriodTwo).map { it.isShown }
        }
        val dueRows = listOf(true, true, false, false)
        val periodRows = listOf(false, false, true, true)
        val page = open()
        assertEquals(dueRows, shown(page))
        tapWord(page.mBind.root, page.getString(R.string.pages_last_period))
        assertEquals(periodRows, shown(page))
        // A new screen opens on the period rows, so the mode picked on the first screen is kept
        // after that screen.
        val again = open()
        assertEquals(periodRows, shown(again))
        tapWord(again.mBind.root, again.getString(R.string.pages_due_date))
        assertEquals(dueRows, shown(again))
    }

    /**
     * Women's health set up, the pregnancy settings opened in due-date mode: a due date picked there is the one due date
     * the page shows; after a tap on Last period the start of the last period opens its picker.
     */
    @Test
    fun pregnancyDueDatePickIsShownAndLastPeriodRowPicks() {
        val last = Calendar.getInstance().apply { add(Calendar.DATE, -8) }.time
        RealmDatabase.db.writeBlocking { copyToRealm(MenstruationModel().apply { cycleDays = 29; periodDays = 4; lastMenstruationStart = last.time / 1000 }) }
        // visible() attaches the activity's window; only then can its views report isShown as
        // true.
        val page = Robolectric.buildActivity(PhysiologyGoalsSettingPregnancyActivity::class.java).setup().visible().get()
        // Collects every shown text reading OK under the decor view, so a count of one means
        // exactly one picker is open.
        fun ok() = views(page.window.decorView).filterIsInstance<TextView>().filter { it.isShown && it.text == page.getString(R.string.ok) }
        tapAtCentre(page.mBind.reminderTime)
        ok().single().performClick()
        // The stored due date is in seconds, so it is scaled back to milliseconds before it is
        // formatted.
        val due = page.formatDate(java.util.Date(RealmDatabase.db.query(MenstruationModel::class).find().single().dueDate * 1000))
        assertEquals(listOf(due, due), listOf(page.mBind.reminderTime.text.toString(), page.mBind.pb.text.toString()))
        tapWord(page.mBind.root, page.getString(R.string.pages_last_period))
        shadowOf(Looper.getMainLooper()).idle()
        // In last-period mode, a tap on this row must open a picker with one shown OK.
        tapAtCentre(page.mBind.startDateView)
        assertEquals(1, ok().size)
    }
}
