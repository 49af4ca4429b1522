/*
 * Shows one day of calorie details. initView sends the calendar panel's date changes to a
 * CaloriesDayDateListener built around this fragment. When a theme color is set, it recolors the
 * labels and the running-calories banner. For one specific app package, it swaps in a reduced
 * layout and hooks a DetailLayoutListener to the banner's layout passes. The device address,
 * package name and calorie goal are read once at construction. A TodayDate event sets currentDate
 * and moves the day calendar to it, and event registration follows onStart and onStop.
 */
package com.dradanor.orunningplus.function.details.caloriesDeatails.day

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils

import calories.CaloriesDayDateListener

import view.BaseView

import layout.DetailLayoutListener

import event.EventMessage

import app.callbacks.Subscribe

import app.util2.PackageUtils

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

class CaloriesDetailDayFragment : BaseFragment<FragmentCaloriesDeatailDayBinding>(), BaseView {
    var totalCalories = 0.0f;
    /**
     * Taken from the protocol helper at construction and never refreshed afterwards.
     */
    val deviceAddress: String = com.veepoo.protocol.OneLineHelpers.e()
    /**
     * Resolved once at construction; initView compares it with a fixed package string to choose
     * the reduced layout.
     */
    private val packageName = PackageUtils.getAppPackageName(
        OSportApplication.contextHolder,
        DateUtils.NestedUtils
    )
    val entries: ArrayList<BarEntry> = arrayListOf<BarEntry>()
    /**
     * Converted to Float once at construction, so a goal edited while this fragment is alive is
     * not reflected in this value.
     */
    val calorieGoal: Float =
        HealthDataManager.instance.getUnitInfoBean().calorieGoal.toFloat()
    var currentDate = Date()

    override fun getLayoutId(): Int = LayoutIds.fragment_calories_deatail_day

    override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        // Day changes picked in the calendar panel go to a listener that holds this fragment.
        mBind!!.calendarPanelView.setListener(CaloriesDayDateListener(this))

        // Applies only when a global text color is configured: totals and headings take
        // globalTextColor1, while kilocalorie units, the rising-star text and the walking
        // proportion take grayTextColor1.
        if(globalTextColor1 != ""){
            mBind!!.tvTotalCaloriesDay.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvTotalCaloriesWeek.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvTotalCaloriesMonth.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvRunningCaloriesDay.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvWalkingCaloriesDay.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvKilocaloriesDay.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvKilocaloriesWeek.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvKilocaloriesMonth.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvRisingStarDay.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvCaloriesProportion.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvWalkingProportion.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));

            // Two colors give a left-to-right gradient on the banner; any other count uses only
            // the first entry, so a one-color list becomes a solid fill.
            if(backGroundColorLists != null && backGroundColorLists!!.size == 2){
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                );
                mBind!!.runningCaloriesPlaceholder.setBackground(gradientDrawable);
            }else{
                // If the color list is null, parseColorOrDefault receives null here.
                mBind!!.runningCaloriesPlaceholder.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                );
            }

        }

        // Exact string match; every other package keeps the layout as inflated, and only this
        // branch hides the target, week and running/walking views and shows imageView2.
        if(packageName == "com.example.partnerapp"){

            mBind!!.imageView2.visibility = View.VISIBLE;
            mBind!!.consTarget.visibility = View.GONE;
            mBind!!.tvWalkingProportion.visibility = View.GONE;
            mBind!!.imageView99.visibility = View.GONE;
            mBind!!.consWeekCalories.visibility = View.GONE;
            mBind!!.tvRunningCaloriesDay.visibility = View.GONE;
            mBind!!.tvWalkingCaloriesDay.visibility = View.GONE;
            // The listener is called after layout passes of the banner, once it has been measured;
            // nothing here removes it, and the 3 is passed through unchanged.
            mBind!!.runningCaloriesPlaceholder.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this,3));

        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onSelectionCleared() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Other message types are ignored.
        if(event.type.equals("TodayDate")){
            currentDate = event.data as Date;
            // The payload must be a Date for the cast above; the day panel is moved to it before
            // the date is logged.
            mBind!!.calendarPanelView.setDayTime(currentDate);
            ChildTaskUtils.logWithDate("onGetEvent ",currentDate)
        }

    }

    /**
     * Subscribing in onStart and unsubscribing in onStop keep the fragment subscribed only while
     * it is started, and the binding that onGetEvent uses exists by then.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun viewResume() {
    }

    /**
     * This pairs with the registration in onStart, so a stopped fragment does not receive events.
     */
    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }
}
