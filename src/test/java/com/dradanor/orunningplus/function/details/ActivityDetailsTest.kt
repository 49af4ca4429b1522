package com.dradanor.orunningplus.function.details

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import androidx.appcompat.app.AppCompatActivity
import app.ui.factory.ScreenFactory
import android.widget.TextView
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.week.CaloriesDetailWeekFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.week.DistanceDetailWeekFragment
import com.dradanor.orunningplus.function.details.pecificDetails.week.SolleNoWeekFragment
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment
import com.dradanor.orunningplus.function.details.stepDeatails.month.StepDetailMonthFragment
import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ActivityDetailsTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * Tapping the step card on the today tab opens DetailsActivity on steps: the day page sums the day's hourly
     * records, the week and month pages the day totals, as the watch sync stores them.
     */
    @Test
    fun stepCardOpensDayWeekAndMonthPages() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:71" }
        val hour = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.time
        // The watch sync's saves: the day's total, then the watch's records of the hour.
        HealthDataManager.saveTodaySteps(Date(), 1234, 0.9f, 40f)
        HealthDataManager.saveHistorySteps(hour, 1000, 0.7f, 32f)
        HealthDataManager.saveHistorySteps(Date(hour.time + 60_000), 234, 0.2f, 8f)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_summary_step) != null }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(70, intent.getIntExtra("TodayDataType", 0))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val day = (details.fragments[0] as StepDetailDayFragment).mBind
        assertEquals("1234", day.tvTotalSteps.text.toString())
        // A user who never picked a goal has the onboarding's goals: 1234 steps are 17 % of its 7000.
        assertEquals("17 %", day.tvGoalPercent.text.toString())
        // The picker refuses tomorrow (a toast, the day kept) and moves back to yesterday, which has no rows.
        day.dateSwitchView.mBind.imgDateNext.performClick()
        assertEquals(details.getString(R.string.select_future_date), ShadowToast.getTextOfLatestToast())
        assertEquals("1234", day.tvTotalSteps.text.toString())
        day.dateSwitchView.mBind.imgDatePre.performClick()
        assertEquals("0", day.tvTotalSteps.text.toString())
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234", (details.fragments[1] as StepDetailWeekFragment).mBind.tvTotalSteps.text.toString())
        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234", (details.fragments[2] as StepDetailMonthFragment).mBind.totalText.text.toString())

        // The distance and calorie buttons of the card open their pages; the week pages sum the day totals.
        val card = (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_summary_step) != null }
        card.findViewById<android.view.View>(R.id.ll_summary_distance).performClick()
        val distance = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("0.90", (distance.fragments[1] as DistanceDetailWeekFragment).mBind.tvTotalDistance.text.toString())
        // The day pages' share of the onboarding's goals, 5 km and 350 kcal.
        assertEquals("18 %", (distance.fragments[0] as DistanceDetailDayFragment).mBind.tvGoalPercent.text.toString())
        card.findViewById<android.view.View>(R.id.ll_summary_calorie).performClick()
        val calories = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("40.00", (calories.fragments[1] as CaloriesDetailWeekFragment).mBind.tvTotalCalories.text.toString())
        assertEquals("11 %", (calories.fragments[0] as CaloriesDetailDayFragment).mBind.tvGoalPercent.text.toString())

        // Yesterday holds only the watch's record of an hour (no day total): moved back a day, the card sums it.
        HealthDataManager.saveHistorySteps(Date(hour.time - 86_400_000), 500, 0.4f, 20f)
        (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.dateSelectView.mBind.imgDatePre.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val past = (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_summary_step) != null }
        assertEquals("500", past.findViewById<TextView>(R.id.tv_summary_step).text.toString())
    }

    /** A home moved back a day (the icMiraRio home): its step card opens the step day page on that day. */
    @Test
    fun homeDateReachesTheStepDayPage() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:74" }
        val hour = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.time
        HealthDataManager.saveHistorySteps(Date(hour.time - 86_400_000), 500, 0.4f, 20f)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val home = ScreenFactory(12).invoke() as IcMiraRioFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        home.mBind.dateSelectView.mBind.ivLastDay.performClick()
        home.mBind.layoutStep.performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("500", (details.fragments[0] as StepDetailDayFragment).mBind.tvTotalSteps.text.toString())
    }

    /**
     * The week pages' headers name the week their figures cover: the week starts on the day the time_format_week
     * setting names (1, the default, Monday; 0 Sunday), so a Sunday's steps stand under the Monday week that holds
     * them; the stress week page's bar names the same week.
     */
    @Test
    fun weekPageHeaderFollowsTheWeekSetting() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:75" }
        val monday = Date(DateUtils.getWeekStartMonday(Date()).time - 7 * 86_400_000L)
        val sunday = Date(monday.time + 6 * 86_400_000L + 12 * 3_600_000L)
        HealthDataManager.saveTodaySteps(sunday, 700, 0.5f, 20f)
        EventBus.getDefault().postSticky(EventMessage("TodayDate", sunday))
        val app = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 70)).setup().get()
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val week = (details.fragments[1] as StepDetailWeekFragment).mBind
        val format = SimpleDateFormat("MMM d yyyy")
        assertEquals("700", week.tvTotalSteps.text.toString())
        assertEquals(format.format(monday) + "-" + format.format(sunday), week.ralraVanDatePicker.mBind.tvDate.text.toString())
        // The stress week page's bar (DateSelectTodayView) names the same week: "day month - day month year".
        val stress = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 7)).setup().get()
        stress.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val stressHeader = (stress.fragments[1] as SolleNoWeekFragment).mBind.weekSelectView.mBind.tvDateTime.text.toString()
        assertEquals(listOf(monday, sunday).map { DateUtils.getDayOfMonth(it) }, Regex("(\\d+) \\S+ - (\\d+) ").find(stressHeader)!!.groupValues.drop(1).map { it.toInt() })
        SharedPrefsUtils.putValue(0, "time_format_week")
        week.ralraVanDatePicker.setWeekTime(sunday)
        assertEquals(format.format(sunday) + "-" + format.format(Date(sunday.time + 6 * 86_400_000L)), week.ralraVanDatePicker.mBind.tvDate.text.toString())
    }

    /** The goji build's stress week page labels a week across the year end with each end's month and year. */
    @Test
    fun gojiWeekLabelAcrossTheYearEnd() {
        val goji = "com.dradanor.gojiactive"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = goji })
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }
            .set(OSportApplication.contextHolder, object : ContextWrapper(app) { override fun getPackageName() = goji })
        EventBus.getDefault().postSticky(EventMessage("TodayDate", SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-12-30 12:00")!!))
        val stress = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java).putExtra("TodayDataType", 7)).setup().get()
        stress.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("December 30 2024-January 5 2025", (stress.fragments[1] as SolleNoWeekFragment).mBind.weekSelectView.mBind.tvDateTime.text.toString())
    }
}
