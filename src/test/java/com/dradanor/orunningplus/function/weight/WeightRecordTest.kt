/*
 * Walks the weight pages of DetailsActivity through unit changes, added records and a target. It
 * checks what lands in WeightModel rows and shared preferences and what the day, week and month
 * pages show. Each new screen is built from the intent its parent last started, so the clicks must
 * follow the user's path in order. As the tests read them, weights are stored in kilograms
 * whatever the unit, and CURR_UNIT_WEIGHT holds the unit: 1 for lb, 2 for stones. storeHeight
 * gives the profile a 170 cm height before each test, and leaveStoresEmpty runs after each.
 */
package com.dradanor.orunningplus.function.weight

import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.tapShown
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WeightRecordTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The profile's height, as the welcome pages store it (the day page's BMI reads it). */
    @Before
    fun storeHeight() {
        // findLatest returns the live profile object inside the write transaction, so its height
        // can be changed there.
        val profile = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking { findLatest(profile)!!.height = 170f }
    }

    /**
     * The weight day page's unit button stores lb; its add button opens the add screen, whose picker takes 154.5 lb
     * as its wheels show it and whose Save, shown in its toolbar, saves it in kilograms; the day page and the list of all
     * records show it in lb.
     */
    @Test
    fun weightAddedInPoundsIsStoredInKilogramsAndListed() {
        // TodayDataType 8 opens the weight pages. The casts below show that fragments 0, 1 and 2
        // are the day, week and month pages.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val day = details.fragments[0] as WeightDetailDayFragment

        day.mBind.rlWeightPop.performClick()
        // The unit screen is built from the intent the details screen just started. Choosing Lb
        // and pressing the toolbar's right button stores the choice.
        val unit = Robolectric.buildActivity(WeightUnitActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        unit.mBind.rlLb.performClick()
        unit.mBind.includeToolbar.tvRight.performClick()
        assertEquals(1, SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0))

        day.mBind.tvPop2.performClick()
        val add = Robolectric.buildActivity(WeightAddActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        add.mBind.tvWeight.performClick()
        val content = add.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val wheels = views(content).filterIsInstance<MyWheelView>()
        // Item 153 shows 154 and item 5 shows .5, so the whole-pound wheel reads one more than its
        // index.
        wheels[0].currentItem = 153
        wheels[1].currentItem = 5
        assertEquals(listOf("154", ".5", "lb"), wheels.map { it.adapter.getItem(it.currentItem) })
        // The picker's OK is found by its text among the content views.
        views(content).filterIsInstance<TextView>().first { it.text == add.getString(res.StringRes.ok) }.performClick()
        assertEquals("154.5", add.mBind.tvWeight.text.toString())
        tapShown(add.mBind.includeToolbar.tvRight)
        shadowOf(Looper.getMainLooper()).idle()

        val stored = RealmDatabase.db.query(WeightModel::class, "TRUEPREDICATE").find().single()
        // 154.5 lb × 0.45359 kg/lb ≈ 70.08 kg, the value stored.
        assertEquals(70.08f, stored.weight, 0.01f)
        assertEquals("154.5", day.mBind.tvWeightTag.text.toString())
        // The week page charts it, in lb.
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        val week = details.fragments[1] as WeightDetailWeekFragment
        // Entries with y 0 are days without a record. The rest are rounded to one decimal, which
        // turns the stored kilograms back into 154.5.
        assertEquals(listOf(154.5f), week.entries.filter { it.y > 0 }.map { Math.round(it.y * 10) / 10f })

        day.mBind.rlBmiPop.performClick()
        val all = Robolectric.buildActivity(WeightShowAllActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        all.mBind.rvWeight.measure(0, 0); all.mBind.rvWeight.layout(0, 0, 1000, 2000)
        // Position 0 holds the only record.
        val row = all.mBind.rvWeight.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("154.5", row.findViewById<TextView>(com.dradanor.orunningplus.R.id.tv_list_reminder_time).text.toString())
        assertEquals("lb", all.mBind.tvUnit.text.toString())
    }

    /** With a stored profile of 168 cm and a stored weight of 71.4 kg the weight day page gives BMI 25.3, high. */
    @Test
    fun dayPageBmiIsWeightOverHeightSquared() {
        val profile = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking {
            findLatest(profile)!!.apply { height = 168f; weight = 71.4f }
            // The record's time is a minute ago in epoch seconds, so it falls on today.
            copyToRealm(WeightModel().apply { weight = 71.4f; time = System.currentTimeMillis() / 1000 - 60 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val day = details.fragments[0] as WeightDetailDayFragment
        // BMI = 71.4 / 1.68² = 71.4 / 2.8224 ≈ 25.30, shown with one decimal and followed by the
        // user_par_state3 label.
        assertEquals(details.getString(res.StringRes.body_composition_bmi) + " 25.3 " + details.getString(res.StringRes.user_par_state3),
            day.mBind.tvBmi.text.toString())
    }

    /**
     * The week page charts 70 kg in lb on an axis up to 154.3 + 50; the unit screen's switch to kg brings the axis
     * back to the kg floor's 80 + 20 instead of keeping the lb reading's height.
     */
    @Test
    fun weekAxisFollowsTheUnitSwitchedToKilograms() {
        // Selects lb before the screen is built.
        SharedPrefsUtils.putValue(1, "CURR_UNIT_WEIGHT")
        val profile = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking {
            findLatest(profile)!!.weight = 70f
            copyToRealm(WeightModel().apply { weight = 70f; time = System.currentTimeMillis() / 1000 - 60 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        details.mBind.d.setTabIndex(1, true)
        shadowOf(Looper.getMainLooper()).idle()
        val week = details.fragments[1] as WeightDetailWeekFragment
        // 70 kg is about 154.3 lb, and 154.3 + 50 = 204.3.
        assertEquals(204.3f, week.mBind.lcWeightMonth.axisLeft.axisMaximum, 0.01f)

        (details.fragments[0] as WeightDetailDayFragment).mBind.rlWeightPop.performClick()
        val unit = Robolectric.buildActivity(WeightUnitActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        unit.mBind.rlKg.performClick()
        unit.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(70f), week.entries.filter { it.y > 0 }.map { it.y }.distinct())
        // After the switch the entries read 70 again and the maximum is recomputed to 100 instead
        // of staying at 204.3.
        assertEquals(100f, week.mBind.lcWeightMonth.axisLeft.axisMaximum, 0.01f)
    }

    /** In stones the add screen's 11 st 7 lb is stored as kilograms and the month page charts it as 11.07 on today. */
    @Test
    fun weightAddedInStonesIsChartedOnTheMonthPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val day = details.fragments[0] as WeightDetailDayFragment
        day.mBind.rlWeightPop.performClick()
        val unit = Robolectric.buildActivity(WeightUnitActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        unit.mBind.rlSt.performClick()
        unit.mBind.includeToolbar.tvRight.performClick()

        day.mBind.tvPop2.performClick()
        val add = Robolectric.buildActivity(WeightAddActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        add.mBind.tvWeight.performClick()
        val content = add.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val wheels = views(content).filterIsInstance<MyWheelView>()
        wheels[0].currentItem = 10   // 11 st
        wheels[1].currentItem = 7    // 7 lb
        views(content).filterIsInstance<TextView>().first { it.text == add.getString(res.StringRes.ok) }.performClick()
        add.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // 11 st 7 lb = 161 lb, and 161 × 0.45359 ≈ 73.03 kg.
        assertEquals(73.03f, RealmDatabase.db.query(WeightModel::class, "TRUEPREDICATE").find().single().weight, 0.01f)
        details.mBind.d.setTabIndex(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        val month = details.fragments[2] as WeightDetailMonthFragment
        // Calendar uses the default time zone, the same one in which the record was just saved.
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toFloat()
        // The month chart's x is the day of the month. 11 st 7 lb charts as 11.07: whole stones,
        // then the pounds as two decimal digits.
        assertEquals(11.07f, month.entries.single { it.x == today }.y, 0.01f)
    }

    /** In stones the day page's target popup takes 10 st from its slider and stores it as 63 kg (10 st = 63.5 kg). */
    @Test
    fun targetWeightPickedInStonesIsStoredInKilograms() {
        // Selects stones before the screen is built.
        SharedPrefsUtils.putValue(2, "CURR_UNIT_WEIGHT")
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val day = details.fragments[0] as WeightDetailDayFragment

        tapShown(day.mBind.tvPop1)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = day.popupWindow.contentView
        // The slider is moved as a user moves it (fromUser), through its own set-progress action.
        val seekBar = popup.findViewById<SeekBar>(com.dradanor.orunningplus.R.id.seekbar)
        // ACTION_SET_PROGRESS reads its target from ACTION_ARGUMENT_PROGRESS_VALUE, and
        // performAccessibilityAction returns true when the bar takes it.
        val to = Bundle().apply { putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 10f) }
        assertEquals(true, seekBar.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS.id, to))
        assertEquals(10, seekBar.progress)
        tapShown(popup.findViewById(com.dradanor.orunningplus.R.id.positive))

        // weight_target is read as an int, and the stored value is 63.
        assertEquals(63, SharedPrefsUtils.getInt("weight_target", 0))
    }
}
