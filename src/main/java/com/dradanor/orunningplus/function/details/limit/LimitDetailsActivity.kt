/*
 * Shows a paged detail screen for one data type, picked by the integer extra "TodayDataType"
 * (default 70). initView reads the type, and initToolBarLegacy puts the first page into
 * fragmentList and sets the toolbar title. The list is then handed to ViewPagerAdapter, which
 * reads it live for its page count and pages. populateFragments appends a week page and a month
 * page for the same type, so the list reads day, week, month when it runs after the day page is
 * added. The toolbar and the background are set up after the pager, because the title only exists
 * once the type is resolved.
 */
package com.dradanor.orunningplus.function.details.limit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.coroutineScope

import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityLimitDetailsBinding
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.day.BodyCompositionDayFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.month.BodyCompositionMonthFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.month.CaloriesDetailMonthFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.week.CaloriesDetailWeekFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.month.DistanceDetailMonthFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.week.DistanceDetailWeekFragment
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment
import com.dradanor.orunningplus.function.details.sleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment
import com.dradanor.orunningplus.function.details.stepDeatails.month.StepDetailMonthFragment
import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment
import app.debug.BleLogHelper
import app.ui.listener.DispatchClickListener
import res.StringRes

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LimitDetailsActivity : BaseActivity<ActivityLimitDetailsBinding>() {

    /**
     * Resolved type code. 70 is also the default read from the intent, so a missing extra gives
     * the same screen as an explicit 70.
     */
    var dataType: Int = 70
    var needsRefresh = false
    var toolbarTitle: String = ""
    var showBackButton = true
    /**
     * Pager pages in display order, read directly by ViewPagerAdapter, so index 0 is the first
     * tab. It is emptied in onDestroy.
     */
    val fragmentList = ArrayList<Fragment>()

    /**
     * The order matters: tab labels and the tab listener first, then the pager (which resolves
     * dataType and toolbarTitle), then the toolbar that shows that title, then the background.
     */
    final override fun initView() {

        // --- Set titles for each tab ---
        (mBind as ActivityLimitDetailsBinding).d.setText(
            StringRes.day,
            StringRes.week,
            StringRes.month
        )

        (mBind as ActivityLimitDetailsBinding).d.setOnClickListener(LimitTabSelectListener(
            this
        ))
        // Must run before initToolBar, because it fills toolbarTitle; otherwise the toolbar would
        // get the empty default.
        initViewPager()
        // --- Toolbar with the title of the data type
        initToolBar()
        // --- Background of the content view from the theme colors
        setBackground()
    }
    final override fun initInfo() {}
    final override fun initData() {}
    final override fun getLayoutId(): Int = LayoutIds.activity_limit_details

    /**
     * Reads the type, builds the first page through initToolBarLegacy, then attaches an adapter
     * backed by fragmentList to c.
     */
    private fun initViewPager() {
        dataType = intent.getIntExtra("TodayDataType", 70)
        BleLogHelper.logIntString(dataType, "initViewPager  ")
        // Fills the list before the adapter is attached. An unhandled code adds no page and leaves
        // the title as the empty string, so the pager starts empty.
        initToolBarLegacy()

        val fragmentAdapter = ViewPagerAdapter(supportFragmentManager)
        mBind.c.adapter = fragmentAdapter
        // Each type produces at most three pages. With a limit of 3 every page stays alive once
        // created, so switching tabs does not rebuild them.
        mBind.c.setOffscreenPageLimit(3)
    }

    companion object {
        // Adds the two further pages (time models 1 and 2) for the current data type
        @JvmStatic
        fun populateFragments(activity: LimitDetailsActivity) {
            // Appends to whatever the list already holds, so it never replaces the day page. An
            // unmatched code adds nothing.
            val type = activity.dataType
            val list = activity.fragmentList
            // Pages for 70, 71, 72, 2, 8 and 11 are created with no arguments. The Limit* pages
            // below get the type plus timeModel: 1 for the second page and 2 for the third.
            if( type == 70 ){
                list.add(StepDetailWeekFragment())
                list.add(StepDetailMonthFragment())
            }else if( type == 71 ){
                list.add(DistanceDetailWeekFragment())
                list.add(DistanceDetailMonthFragment())
            }else if( type == 72 ){
                list.add(CaloriesDetailWeekFragment())
                list.add(CaloriesDetailMonthFragment())
            } else if(type == 2){
                list.add(SleepDetailWeekFragment())
                list.add(SleepDetailMonthFragment())
            }else if(type == 8){
                list.add(WeightDetailWeekFragment())
                list.add(WeightDetailMonthFragment())
            }else if(type == 11){
                list.add(BodyCompositionWeekFragment())
                list.add(BodyCompositionMonthFragment())
            }else if( type == 1 || type == 4 || type == 15 || type == 18){
                val fragmentDay = LimitPunctateFragment()
                val bundleDay = Bundle()
                bundleDay.putInt("TodayDataType", activity.dataType)
                bundleDay.putInt("timeModel", 1)
                fragmentDay.arguments = bundleDay
                list.add(fragmentDay)

                val fragmentMonth = LimitPunctateFragment()
                val bundleMonth = Bundle()
                bundleMonth.putInt("TodayDataType", activity.dataType)
                bundleMonth.putInt("timeModel", 2)
                fragmentMonth.arguments = bundleMonth
                list.add(fragmentMonth)
            }else if( type == 3 || type == 10 || type == 7 || type == 16 || type == 17){
                val fragmentDay = LimitColumnarFragment()
                val bundleDay = Bundle()
                bundleDay.putInt("TodayDataType", activity.dataType)
                bundleDay.putInt("timeModel", 1)
                fragmentDay.arguments = bundleDay
                list.add(fragmentDay)

                val fragmentMonth = LimitColumnarFragment()
                val bundleMonth = Bundle()
                bundleMonth.putInt("TodayDataType", activity.dataType)
                bundleMonth.putInt("timeModel", 2)
                fragmentMonth.arguments = bundleMonth
                list.add(fragmentMonth)
            }else if(type == 5){
                val fragmentDay = LimitAccumulationWeekFragment()
                val bundleDay = Bundle()
                bundleDay.putInt("TodayDataType", activity.dataType)
                bundleDay.putInt("timeModel", 1)
                fragmentDay.arguments = bundleDay
                list.add(fragmentDay)

                val fragmentMonth = LimitAccumulationMonthFragment()
                val bundleMonth = Bundle()
                bundleMonth.putInt("TodayDataType", activity.dataType)
                bundleMonth.putInt("timeModel", 2)
                fragmentMonth.arguments = bundleMonth
                list.add(fragmentMonth)
            }
        }
    }

    // --- Day fragment and toolbar title for the data type ---
    private fun initToolBarLegacy() {
        // Each branch adds exactly one page and sets the title from a string resource. The wave,
        // columnar and accumulation pages here receive only TodayDataType, with no timeModel.
        when (dataType) {
            70 -> {
                fragmentList.add(StepDetailDayFragment())
                toolbarTitle = getString(StringRes.steps_unit)
            }
            71 -> {
                fragmentList.add(DistanceDetailDayFragment())
                toolbarTitle = getString(StringRes.manage_distance)
            }
            72 -> {
                fragmentList.add(CaloriesDetailDayFragment())
                toolbarTitle = getString(StringRes.sport_detail_calories)
            }

            2 -> {
                fragmentList.add(SleepDetailDayFragment())
                toolbarTitle = getString(StringRes.manage_sleep)
            }

            8 -> {
                fragmentList.add(WeightDetailDayFragment())
                toolbarTitle = getString(StringRes.profile_weight)
            }
            11 -> {
                fragmentList.add(BodyCompositionDayFragment())
                toolbarTitle = getString(StringRes.home_body_composition)
            }

            // Codes 1, 3, 4, 10, 15 and 18 share LimitWaveFragment and differ only in the type
            // argument and the title.
            1 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.manage_hr)
            }
            3 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.str_main_temp)

            }
            4 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.str_main_sp02)

            }
            10 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.blood_glucose)

            }
            15 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.main_hrv)
            }
            18 -> {
                val fragment = LimitWaveFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.main_respiratory_rate)
            }

            // Codes 7, 16 and 17 reuse LimitColumnarFragment for the first page. Unlike the later
            // pages, it has no timeModel in its arguments.
            7 -> {
                val fragment = LimitColumnarFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.home_stress)
            }
            16 -> {
                val fragment = LimitColumnarFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.main_emotion)
            }
            17 -> {
                val fragment = LimitColumnarFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.main_fatigue)
            }
            // Code 5 starts with the accumulation day page. populateFragments adds the matching
            // week and month classes.
            5 -> {
                val fragment = LimitAccumulationDayFragment()
                val bundle = Bundle()
                bundle.putInt("TodayDataType", dataType)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                toolbarTitle = getString(StringRes.str_main_bp)
            }
        }
    }
    /**
     * Uses the title resolved by initToolBarLegacy, makes a.b visible and routes its clicks
     * through DispatchClickListener with code 11.
     */
    private fun initToolBar() {
        initToolbar((mBind as ActivityLimitDetailsBinding).a, toolbarTitle, true)
        (mBind as ActivityLimitDetailsBinding).a.b.visibility = View.VISIBLE
        (mBind as ActivityLimitDetailsBinding).a.b.setOnClickListener(
            DispatchClickListener(this, 11)
        )
    }


    /**
     * Applies only when the theme has a global text color. Two entries in backGroundColorLists
     * give a left-to-right gradient; otherwise the first entry alone becomes a flat color.
     */
    private fun setBackground() {
        if (themeColor?.getGlobalTextColor() != null) {
            // Each end of the gradient is resolved on its own. For example, with ["#FF0000", ""]
            // the gradient runs from red to white.
            if (backGroundColorLists?.size == 2) {
                val startColor = if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // such as a name without a known color or a malformed hex value.
                    Color.parseColor(backGroundColorLists?.get(0))
                } else {
                    // An empty or null entry falls back to white, so a blank setting gives a white
                    // side rather than a parse error.
                    ContextCompat.getColor(this, R.color.white)
                }
                val endColor = if (backGroundColorLists?.get(1) != "" && !TextUtils.isEmpty(
                        backGroundColorLists?.get(1)
                    )
                ) {
                    Color.parseColor(backGroundColorLists?.get(1))
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }

                val colors = intArrayOf(startColor, endColor)
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                (mBind as ActivityLimitDetailsBinding).b.background = gradientDrawable
            } else {
                // Used for any list size other than 2. A null list makes get(0) yield null, which
                // takes the white branch.
                val startColor = if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) {
                    Color.parseColor(backGroundColorLists?.get(0))
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
                (mBind as ActivityLimitDetailsBinding).b.setBackgroundColor(startColor)
            }
        }
    }

    /**
     * Only the view with id iv_back closes the screen; clicks from any other view are ignored
     * here.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.iv_back) {
            finish()
        }

    }

    /**
     * Clears the list after the base class has finished its teardown, dropping this activity's
     * references to the page fragments.
     */
    final override fun onDestroy() {
        super.onDestroy()
        fragmentList.clear()
    }

    final override fun onResume() {
        super.onResume()

        lifecycle.coroutineScope.launch {
            delay(500)
        }
    }

    // --- PagerAdapter inner class ---
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {

        /**
         * Both methods read fragmentList at call time, so the page count equals the list's current
         * size.
         */
        final override fun getCount(): Int = fragmentList.size
        final override fun getItem(position: Int): Fragment = fragmentList[position]
    }
}
