/*
 * Shows one data type as a pager of day, week and month pages under a three-title tab strip.
 * initView reads the type from the TodayDataType extra and adds only the day page to the shared
 * fragments list. It then attaches an adapter that reads that list live and applies theme colours
 * to the toolbar, tab strip and background. The week and month pages are appended later, from
 * onResume, and onDestroy empties the list.
 */
package com.dradanor.orunningplus.function.details

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.coroutineScope
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDetailsBinding
import com.dradanor.orunningplus.function.details.bloodGlucose.day.BloodGlucoseDetailDayFragment
import com.dradanor.orunningplus.function.details.boDeatails.day.BoDetailDayFragment
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.day.BodyCompositionDayFragment
import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.function.details.breathDetails.day.BreathingRateDetailsDayFragment
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.function.details.emotionDetails.day.EmotionDetailsDayFragment
import com.dradanor.orunningplus.function.details.fatigueDetails.day.FatigueDetailsDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.day.ZenneVikDayFragment
import com.dradanor.orunningplus.function.details.lannoRia.day.LannoRiaDayFragment
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.pecificDetails.day.SolleNoDayFragment
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment
import com.dradanor.orunningplus.function.details.tempDeatails.day.TempDetailDayFragment
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.utils.DateUtils
import app.debug.BleLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.StringRes

class DetailsActivity: BaseActivity<ActivityDetailsBinding>() {

    /**
     * Page order is positional: index 0 is the day page from initView, and 1 and 2 are the week
     * and month pages from addFragments, in the same order as the tab titles.
     */
    internal val fragments: ArrayList<Fragment> = ArrayList()
    internal var dataType=70
    @JvmField internal var firstLaunch = true
    override fun getLayoutId(): Int = LayoutIds.activity_details

    override fun initView() {
        // Tab 0 is selected up front, so the strip starts on the day page, which is the only page
        // present when the adapter is attached.
        mBind.d.setTitles(intArrayOf(StringRes.day,StringRes.week,StringRes.month))
        mBind.d.setTabIndex(0, true)
        mBind.d.setOnTabStripSelectedIndexListener(DetailsTabListener(this))
        mBind.a.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(),ColorRes.toolbarIconColor))
        dataType = intent.getIntExtra("TodayDataType", 70)
        BleLogHelper.logIntString(dataType,"initViewPager  ")
        // Day page for the data type passed in the "TodayDataType" extra
        when (dataType) {
            70 -> {
                fragments.add(StepDetailDayFragment())
            }
            71 -> {
                fragments.add(DistanceDetailDayFragment())
            }
            72 -> {
                fragments.add(CaloriesDetailDayFragment())
            }
            1 -> {
                fragments.add(ZenneVikDayFragment())
            }
            2 -> {
                fragments.add(SleepDetailDayFragment())
            }
            7 -> {
                fragments.add(SolleNoDayFragment())
            }
            8 -> {
                fragments.add(WeightDetailDayFragment())
            }
            3 -> {
                fragments.add(TempDetailDayFragment())
            }
            4 -> {
                fragments.add(BoDetailDayFragment())
            }
            5 -> {
                fragments.add(CybeMexDayFragment())
            }
            10 -> {
                fragments.add(BloodGlucoseDetailDayFragment())
            }
            11 -> {
                fragments.add(BodyCompositionDayFragment())
            }
            15 -> {
                fragments.add(LannoRiaDayFragment())
            }
            16 -> {
                fragments.add(EmotionDetailsDayFragment())
            }
            17 -> {
                fragments.add(FatigueDetailsDayFragment())
            }
            18 -> {
                fragments.add(BreathingRateDetailsDayFragment())
            }

        }
        // getCount reads fragments.size live. The pager therefore starts with one page, or none
        // for an unmatched type, and sees the week and month pages once they are appended.
        mBind.e.adapter = ViewPagerAdapter(supportFragmentManager)
        // With at most three pages, a limit of 3 keeps every page alive whichever tab is selected.
        mBind.e.offscreenPageLimit=3
        // Theme colours apply only when globalTextColor is set, and each null or empty colour
        // string falls back to white "#ffffff". The nav background f is left unchanged when
        // DateUtils reports enabled and the theme is "white".
        if (getThemeColor()?.globalTextColor != null) {
            if (DateUtils.getInstance().isEnabled() && getThemeColor()?.themeName == "white") {
            }else{
                mBind.f.setBackgroundColor(Color.parseColor(getThemeColor()?.navBackColor.takeIf { !it.isNullOrEmpty() } ?: "#ffffff"))
            }
            // The inactive tab colour is not set for the "white" theme or for one specific package
            // name, so in those cases the strip's colour is left unchanged.
            if (getThemeColor()?.themeName == "white" || packageName == "com.dradanor.crivitwatch") {
            }else{
                mBind.d.setInactiveColor(Color.parseColor(getThemeColor()?.navTextColor.takeIf { !it.isNullOrEmpty() }?:"#ffffff"))
            }
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two entries give a left-to-right gradient. Any other count uses only the
            // first entry as a solid colour, with white for a null or empty list or a blank entry.
            if (!backGroundColorLists.isNullOrEmpty()&& backGroundColorLists.size==2) {
                // Example: ["#112233", ""] turns the empty second entry into white, giving a
                // gradient from #112233 on the left to white on the right.
                val gradientColors = intArrayOf(
                    Color.parseColor(backGroundColorLists[0].takeIf { !it.isNullOrEmpty() }?:"#ffffff"), Color.parseColor(backGroundColorLists[1].takeIf { !it.isNullOrEmpty() }?:"#ffffff")
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientColors
                )
                mBind. c.background = gradientDrawable
            }else{
                mBind. c.setBackgroundColor( Color.parseColor(backGroundColorLists?.getOrNull(0).takeIf { !it.isNullOrEmpty() } ?: "#ffffff"))
            }
        }
        // Icons a and b both take navImageColor unless the theme is "white"; this replaces the
        // ColorRes tint given to a above. A non-null but empty value tints them white.
        if (getThemeColor()?.navImageColor != null) {
            if (getThemeColor()?.themeName == "white" ) {
            }else{
                mBind. a.setColorFilter(Color.parseColor(getThemeColor()?.navImageColor.takeIf { !it.isNullOrEmpty() }?: "#ffffff"))
                mBind. b.setColorFilter(Color.parseColor(getThemeColor()?.navImageColor.takeIf { !it.isNullOrEmpty() } ?: "#ffffff"))
            }
        }
        mBind. b.visibility= View.VISIBLE
        // Click guard: after a click, which opens the share dialog, further clicks on b are
        // ignored until the posted reset runs 2000 ms later.
        var flag=false
        // flag is a local captured by this listener and by the reset closure, so it is not shared
        // with any other view or listener.
        mBind. b.setOnClickListener {
            if(flag){
                return@setOnClickListener
            }
            flag=true
            // A fresh BooleanRef is built for each accepted click, so it carries no state from one
            // click to the next; repeat clicks are gated by flag alone.
            com.google.android.material.snackbar.SharedClickListener(6, kotlin.jvm.internal.Ref.BooleanRef(), this).onClick(it)
            Handler(Looper.getMainLooper()).postDelayed({
                flag=false
            }, 2000)
        }
    }

    override fun initData() {

    }

    override fun initInfo() {
    }

    /**
     * Only the iv_back id finishes the activity; clicks from any other view routed here do
     * nothing.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.iv_back) {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Emptying the list after super.onDestroy leaves the adapter reporting zero pages and
        // drops the activity's references to the fragment instances.
        fragments.clear()
    }

    override fun onResume() {
        super.onResume()
        // Launched in the lifecycle scope, so it is cancelled when the activity is destroyed.
        // The week and month pages are added on the first resume only (DetailsAdapterRefresh).
        this@DetailsActivity.lifecycle.coroutineScope.launch {
            DetailsAdapterRefresh(this@DetailsActivity)
        }
    }

    companion object {
        /**
         * ResetFlagRunnable reads this for code 0 before it clears its flag.
         */
        const val ZERO=0
    }

    /**
     * getItem returns the instance already held in fragments instead of creating one. Both methods
     * read the outer list on each call, so the pager relies on the list not shrinking while it is
     * showing.
     */
    inner class ViewPagerAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm)
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }


}
