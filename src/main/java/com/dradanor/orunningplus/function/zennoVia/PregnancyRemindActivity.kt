/*
 * Shows a screen of four reminder options, styled from the current theme, and marks the one whose
 * index is saved in shared preferences. initView does all the work: it applies the theme colors
 * and sets the toolbar title. It gives each option row a PregnancyRemindClickListener carrying
 * that row's index 0 to 3, then shows the checked marker on the row that matches the stored
 * PREGNANCY_REMIND_TIME_DAY value. Those listeners handle the clicks, and the other lifecycle
 * hooks are empty.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPregnancyRemindCycleBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.zennovia.listener.PregnancyRemindClickListener

import app.util2.PackageUtils

import res.StringRes

class PregnancyRemindActivity : BaseActivity<ActivityPregnancyRemindCycleBinding>() {

    companion object {
        /**
         * Index passed for the first option row; the other rows use the literals 1, 2 and 3, so
         * the index order matches the row order top to bottom.
         */
        const val ZERO = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_pregnancy_remind_cycle
    }

    override fun initView() {
        // Compared below against one fixed package name that gets its own toolbar and back-icon
        // colors.
        val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.commonUtils)
        // All theme styling in this block is skipped when the theme has no global text color,
        // leaving the layout's own colors.
        if (getThemeColor()?.globalTextColor != null){
            mBind.tvRemindFirst.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvRemindSecond.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvRemindThird.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvRemindFourth.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // With the white theme on that one package, the toolbar is forced to black with a
            // white title; every other case takes the theme's nav text and nav background colors.
            if (getThemeColor()?.themeName == "white" && packageName == "com.dradanor.crivitwatch") {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
                mBind.includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            } else {
                mBind.includeToolbar.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            }
            // The gray theme paints a left-to-right gradient from the first two background colors;
            // any other theme fills with the first color only.
            if(getThemeColor()?.themeName =="gray") {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
                )
                mBind.rootLayout.setBackground(drawable)
            }else{
                mBind.rootLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The back icon is recolored only when a nav image color is set and the theme is not
        // white.
        if(getThemeColor()?.navImageColor !=""){
            if(getThemeColor()?.themeName !="white"){
                mBind.includeToolbar.ivBack.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            }
        }
        // For this package the white tint is applied after the color filter above, whatever the
        // theme.
        if (packageName == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivBack)
        }
        initToolbar(
            mBind.includeToolbar,
            getString(StringRes.reminders_remind),true
        )

        // Each listener gets this activity and the row's index, so the row order here must match
        // the stored values checked below.
        mBind.tvRemindFirst.setOnClickListener(PregnancyRemindClickListener(this, ZERO))
        mBind.tvRemindSecond.setOnClickListener(PregnancyRemindClickListener(this, 1))
        mBind.tvRemindThird.setOnClickListener(PregnancyRemindClickListener(this, 2))
        mBind.tvRemindFourth.setOnClickListener(PregnancyRemindClickListener(this, 3))

        // Exactly one checked marker is visible, and the other three rows show their unchecked
        // marker. A missing key reads as 0 and checks the first row, while 1 and 2 check the
        // second and third rows. Any other value, such as 3 or 7, falls through to the last branch
        // and checks the fourth row.
        if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 0){
            mBind.firstChecked.visibility = View.VISIBLE
            mBind.secondChecked.visibility = View.GONE
            mBind.thirdChecked.visibility = View.GONE
            mBind.fourthChecked.visibility = View.GONE
            mBind.firstUnchecked.visibility = View.GONE
            mBind.secondUnchecked.visibility = View.VISIBLE
            mBind.thirdUnchecked.visibility = View.VISIBLE
            mBind.fourthUnchecked.visibility = View.VISIBLE
        }else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 1){
            mBind.firstChecked.visibility = View.GONE
            mBind.secondChecked.visibility = View.VISIBLE
            mBind.thirdChecked.visibility = View.GONE
            mBind.fourthChecked.visibility = View.GONE
            mBind.firstUnchecked.visibility = View.VISIBLE
            mBind.secondUnchecked.visibility = View.GONE
            mBind.thirdUnchecked.visibility = View.VISIBLE
            mBind.fourthUnchecked.visibility = View.VISIBLE
        }else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 2){
            mBind.firstChecked.visibility = View.GONE
            mBind.secondChecked.visibility = View.GONE
            mBind.thirdChecked.visibility = View.VISIBLE
            mBind.fourthChecked.visibility = View.GONE
            mBind.firstUnchecked.visibility = View.VISIBLE
            mBind.secondUnchecked.visibility = View.VISIBLE
            mBind.thirdUnchecked.visibility = View.GONE
            mBind.fourthUnchecked.visibility = View.VISIBLE
        }else{
            mBind.firstChecked.visibility = View.GONE
            mBind.secondChecked.visibility = View.GONE
            mBind.thirdChecked.visibility = View.GONE
            mBind.fourthChecked.visibility = View.VISIBLE
            mBind.firstUnchecked.visibility = View.VISIBLE
            mBind.secondUnchecked.visibility = View.VISIBLE
            mBind.thirdUnchecked.visibility = View.VISIBLE
            mBind.fourthUnchecked.visibility = View.GONE
        }
    }

    /**
     * Option clicks go to the PregnancyRemindClickListener instances set in initView, not to this method.
     */
    override fun onClick(v: View) {
    }

    override fun initInfo() {

    }

    override fun initData() {

    }
}
