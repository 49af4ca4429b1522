/*
 * Shows the opening page of the cycle setup pager, styled from theme colors, with two icons that
 * drive navigation. The back icon opens PhysiologyGoalsSettingActivity and posts an
 * event_first_menstrual_cycle_back message on the event bus. The previous icon calls
 * showWelecomNext2 from the base fragment. The remaining BaseFragment hooks are empty, so all
 * setup happens in initView.
 */
package com.dradanor.orunningplus.function.zennoVia.firstEntry

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentAboutPhysiologicalCycleBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils

import app.callbacks.EventBus

import event.EventMessage

import app.util2.PackageUtils

import res.StringRes

class PhysiologicalCycleFragment : BaseFragment<FragmentAboutPhysiologicalCycleBinding>(),
    View.OnClickListener {

    init {
        // Reads the current user info; the result is not used here
        ManagerHolder.getInstance()
        HealthDataManager.userInfo
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_about_physiological_cycle
    }

    override fun initView() {
        val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.commonUtils)
        // Text, title-bar and background styling are skipped when the global text color is empty.
        if (getglobalTextColor1() != ""){
            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvContent.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            val dateUtils = DateUtils.getInstance()
            dateUtils.refresh()
            // This branch runs after the title color set above, so it decides the final title
            // color. For the white theme on one fixed package the title is white on a black bar;
            // otherwise it uses the global text color on the nav background color.
            if (getThemeColor()?.themeName == "white" && packageName == "com.dradanor.crivitwatch") {
                mBind.titleBar.c.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
                mBind.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            } else {
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.titleBar.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }
            // A gradient is drawn only when exactly two background colors exist. A list of one,
            // three or more colors falls back to a fill with the first entry, and a missing list
            // passes null to parseColorOrDefault.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2){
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
        if (getnavImageColor1() != ""){
            mBind.ivMenstrualCycleBack.setColorFilter(CommonUtils.parseColorOrDefault(getnavImageColor1()))
        }
        // For this package the back icon is also tinted white, after any theme color filter.
        if (packageName == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white, mBind.ivMenstrualCycleBack)
        }
        AppLogger.logDebug("usernameFragment  init ")
        // The title text is set from resources every time the view is built, whatever the theme.
        mBind.tvTitle.text = AppContextHolder.appContext.resources.getString(StringRes.settings_zennoVia)
        mBind.ivMenstrualCycleBack.setOnClickListener(this)
        mBind.ivMenstrualCyclePrevious.setOnClickListener(this)
    }

    override fun lazyLoadData() {
    }

    override fun initInjector() {
    }

    override fun viewResume() {

    }

    /**
     * A null view has a null id, which matches neither branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_menstrual_cycle_back -> {
                // The goals activity is started first and the bus event follows it; the event
                // carries only its type string.
                startActivity(Intent(activity, PhysiologyGoalsSettingActivity::class.java))
                EventBus.getDefault().post(EventMessage().apply {
                    type = "event_first_menstrual_cycle_back"
                })
            }

            ViewIds.iv_menstrual_cycle_previous -> {
                showWelecomNext2()
                AppLogger.logDebug("bt_skipsaveuser  next")
            }

        }
    }
}
