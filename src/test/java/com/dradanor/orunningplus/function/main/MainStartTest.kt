package com.dradanor.orunningplus.function.main

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmDatabase
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.aiAnalytics.HealthIndicatorsActivity
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * After the first run the splash opens MainActivity on the today tab, which shows today's steps as the watch
     * sync stored them; each bottom tab shows its fragment.
     */
    @Test
    fun laterStartOpensMainOnTodayTabAndEachTab() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        // The bound watch's address, and today's step total stored as the CRP step sync does.
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:55" }
        HealthRecordQuery.saveSteps(Date(), 4321, 3.2f, 150f)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity.INITIAL_TAB_INDEX, main.mBind.nsvMain.currentItem)
        val today = main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment
        val rv = today.mBind.recyclerView
        val shown = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_summary_step) }
        assertEquals("4321", shown.single().text.toString())
        // The day banner ("time_format" 3): the day of the month first.
        assertTrue(today.mBind.dateSelectView.mBind.tvDateTime.text.startsWith("${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)} "))

        val tabs = mapOf(ViewIds.tab_history to main.getSportFragment(), ViewIds.tab_sport to main.getStartSportContainerFragment(),
            ViewIds.tab_clockface to main.getDialContainerFragment(), ViewIds.tab_settings to main.getSettingsFragment(),
            ViewIds.tab_today to today)
        // The tab bar stands under the pager; every tab shows its label and a tap on it opens its fragment.
        val bar = main.mBind.bnvMain
        assertTrue(main.mBind.nsvMain.height > 0 && bar.top >= main.mBind.nsvMain.bottom)
        for ((tab, fragment) in tabs) {
            val item = bar.findViewById<ViewGroup>(tab)
            val label = bar.menu.findItem(tab).title.toString()
            assertTrue(label, allTexts(item).any { it.isShown && it.text.toString() == label })
            item.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(main.fragments.indexOf(fragment), main.mBind.nsvMain.currentItem)
            assertTrue(fragment.isAdded && fragment.view != null)
        }
    }

    /** With the classic home style (TODAY_TYPE 0, chosen on the home display screen) the today tab lists today's steps. */
    @Test
    fun classicHomeStyleListsTodaysSteps() {
        SharedPrefsUtils.putValue(0, "TODAY_TYPE")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:55" }
        HealthRecordQuery.saveSteps(Date(), 1234, 1.0f, 50f)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val rv = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as com.dradanor.orunningplus.function.main.today.TodayFragment).mBind.rvToday
            // The tab's generated layout leaves the list no height here: it is laid out on a screen of its own.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 480, 800)
            val shown = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_summary_step) }
            assertEquals("1234", shown.single().text.toString())
        } finally {
            SharedPrefsUtils.preferences.edit().remove("TODAY_TYPE").commit()
        }
    }

    /** Last night's sleep (its summary, as the sync stores it) and today's PAI are shown on the today tab's cards. */
    @Test
    fun todayTabShowsLastNightsSleepAndTodaysPai() {
        val mac = "C0:11:22:33:44:66"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val midnight = DateUtils.startOfDay(Date())
        HealthRecordQuery.saveSleepSummary(midnight, 300, 120, 0, 0)
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(68, mac, 0, Date(), 4))
        // The watch reported PAI among its health data (bit 5), so the PAI card is offered.
        SharedPrefsUtils.putValue(1 shl 5, "is_support_health_data_type")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val card = { type: Int ->
            val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == type }
            cards.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            cards.findViewHolderForAdapterPosition(at)!!.itemView
        }
        val sleep = card(2)
        assertEquals(listOf("7", "0"), listOf(ViewIds.tv_sleep_hour, ViewIds.tv_sleep_min).map { sleep.findViewById<TextView>(it).text.toString() })
        assertEquals("68", card(19).findViewById<TextView>(ViewIds.tv_pai_line).text.toString())
    }

    /**
     * A watch that reports stress, emotion and fatigue (its function and health-data flags): the emotional health group
     * card shows the day's emotion and fatigue scores the watch measured, and its member cards open their details.
     */
    @Test
    fun emotionalHealthGroupShowsTheDaysEmotionAndFatigueScores() {
        val mac = "C0:11:22:33:44:77"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        SharedPrefsUtils.putValue(1L shl 13, "oplayer_device_function_long") // stress
        SharedPrefsUtils.putValue((1 shl 3) or (1 shl 4), "is_support_health_data_type") // emotion and fatigue
        HealthRecordQuery.saveEmoBreath(64, 16, mac, Date())
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(35, mac, 0, Date(), 2))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == 81 }
        cards.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        val group = cards.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals(listOf("64", "35"), listOf(ViewIds.tv_emo_line, ViewIds.tv_fatigue_line).map { group.findViewById<TextView>(it).text.toString() })

        // A tap on the emotion card inside the group opens its details, as the same card in the list does.
        val members = group.findViewById<RecyclerView>(R.id.rv_group)
        val emotion = (0 until members.adapter!!.itemCount).first { members.adapter!!.getItemViewType(it) == 16 }
        tapShown(members.findViewHolderForAdapterPosition(emotion)!!.itemView)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(listOf(DetailsActivity::class.java.name, 16), listOf(next.component!!.className, next.getIntExtra("TodayDataType", 0)))
    }

    /**
     * The default home style's permissions button asks for the permissions not granted: with a watch bound but not
     * connected, Bluetooth scan, location and Bluetooth connect.
     */
    @Test
    fun todayPermissionsButtonAsksForUngrantedPermissions() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.deviceName = "Watch" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tapShown((main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.ivPermission)
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    /**
     * Of two temperatures and two ECGs of the day (stored oldest first), the today tab's temperature and ECG cards and
     * the AI indicators' temperature show the later.
     */
    @Test
    fun temperatureAndEcgShowTheLatestReading() {
        val mac = "C0:11:22:33:44:89"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_VEEPOO" } }
        SharedPrefsUtils.putValue(-1L, "oplayer_device_function_long")
        val t = System.currentTimeMillis() / 1000 - 60
        RealmDatabase.db.writeBlocking {
            for ((at, value) in listOf(t - 600 to 36.8f, t to 37.2f)) {
                copyToRealm(TempModel().apply { this.mac = mac; time = at; tempValue = value })
                copyToRealm(ECGModel().apply { macAddress = mac; time = at; ecgDataArr = "1,2,3" })
            }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val card = { type: Int ->
            val at = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) == type }
            cards.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            cards.findViewHolderForAdapterPosition(at)!!.itemView
        }
        assertEquals("37.2", card(3).findViewById<TextView>(ViewIds.tv_temp_line).text.toString())
        assertEquals(DateUtils.formatDateTime(Date(t * 1000)), card(9).findViewById<TextView>(ViewIds.tv_last_ecg_time).text.toString())
        val indicators = Robolectric.buildActivity(HealthIndicatorsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val values = views(indicators.mBind.rvHealthIndicators).filter { it.id == R.id.tv_health_indicators_all_value }.map { (it as TextView).text.toString() }
        assertTrue(values.toString(), "37.2" in values && "36.8" !in values)
    }

    /**
     * 12000 steps and 8 km picked on the goal screen show there on reopening, and the circle today tab counts
     * today's 6000 steps as half the step goal and 2 km as a quarter of the distance goal.
     */
    @Test
    fun goalSetOnGoalScreenShowsThereAndOnTodayTab() {
        val goal = Robolectric.buildActivity(GoalActivity::class.java).setup().get()
        goal.mBind.stepsGoalItem.performClick()
        pick(goal, 5)
        goal.mBind.distanceGoalItem.performClick()
        pick(goal, 15)
        val again = Robolectric.buildActivity(GoalActivity::class.java).setup().get().mBind
        assertEquals(listOf("12000", "8.0"), listOf(again.stepsGoalValue.text.toString(), again.distanceGoalValue.text.split(" ")[0]))

        SharedPrefsUtils.putValue(2, "TODAY_TYPE")
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = "C0:11:22:33:44:55" }
        HealthRecordQuery.saveSteps(Date(), 6000, 2.0f, 150f)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val today = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as TodayCircleFragment).mBind
        assertEquals(listOf(0.5f, 0.25f), listOf(today.stepCircle.drawnPercent, today.distanceCircle.drawnPercent))
    }

    /** The circle home style takes the day's cards from its presenter: a circle no card fills is hidden. */
    @Test
    fun circleHomeStyleHidesCirclesWithoutCard() {
        SharedPrefsUtils.putValue(2, "TODAY_TYPE")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val today = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as TodayCircleFragment).mBind
        assertEquals(View.GONE, today.pc18.visibility)
    }

    /**
     * A Veepoo watch that reports every health function, with a reading of each kind stored today: the today tab
     * binds every card (and the group cards' members) as it scrolls to its end.
     */
    @Test
    fun todayTabWithEveryCardKindScrollsToItsEnd() {
        val mac = "C0:11:22:33:44:88"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { this.mac = mac; deviceType = "DEVICE_VEEPOO" } }
        // The profile's height, as the welcome pages ask for it (the weight card's BMI reads it).
        val user = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking { findLatest(user)!!.height = 175f }
        SharedPrefsUtils.putValue(-1L, "oplayer_device_function_long")
        SharedPrefsUtils.putValue(63, "is_support_health_data_type")
        for (key in listOf("support_fit_bp", "today_quote_home_open", "first_womens_health_button_open", "cloud_track")) SharedPrefsUtils.putValue(true, key)
        SharedPrefsUtils.putValue(1, "MENSTRUAL_CYCLE_SETTING")
        val now = Date()
        val t = now.time / 1000
        HealthRecordQuery.saveSteps(now, 4321, 3.2f, 150f)
        HealthRecordQuery.saveSleepSummary(DateUtils.startOfDay(now), 300, 120, 0, 0)
        for ((value, type) in listOf(72 to 0, 97 to 1, 35 to 2, 48 to 3, 68 to 4)) {
            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(value, mac, 0, now, type))
        }
        HealthRecordQuery.saveEmoBreath(64, 16, mac, now)
        RealmDatabase.db.writeBlocking {
            copyToRealm(TempModel().apply { this.mac = mac; time = t; tempValue = 36.6f })
            copyToRealm(BPModel().apply { this.mac = mac; time = t; sbp = 120; dbp = 80 })
            copyToRealm(PressureModel().apply { this.mac = mac; time = t; value = 45 })
            copyToRealm(WeightModel().apply { this.mac = mac; time = t; weight = 70f })
            copyToRealm(BloodGlucoseModel().apply { this.mac = mac; time = t; bloodGlucose = 5.2f })
            copyToRealm(BodyCompositionModel().apply { this.mac = mac; time = t; bodyFatRate = 20f; bodyWater = 55f; bmi = 22f })
            copyToRealm(ECGModel().apply { macAddress = mac; time = t; ecgDataArr = "1,2,3" })
            copyToRealm(SportModel().apply { this.mac = mac; time = t; distance = 2.5f })
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = (main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment).mBind.recyclerView
        val count = cards.adapter!!.itemCount
        for (at in 0 until count) {
            cards.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(cards.findViewHolderForAdapterPosition(count - 1) != null)
        assertEquals(listOf(14, 70, 19, 12, 13, 2, 80, 81, 3, 8, 6, 9, 11), (0 until count).map { cards.adapter!!.getItemViewType(it) })
    }

    /** Turns the open picker's first wheel to [row] and presses its OK. */
    private fun pick(screen: android.app.Activity, row: Int) {
        val content = screen.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        views(content).filterIsInstance<MyWheelView>().first().currentItem = row
        views(content).filterIsInstance<TextView>().first { it.text == screen.getString(res.StringRes.ok) }.performClick()
    }

    private fun allTexts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
}
