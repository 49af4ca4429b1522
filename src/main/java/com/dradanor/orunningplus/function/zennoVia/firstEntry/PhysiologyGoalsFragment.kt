/*
 * Shows the goals page of the same setup flow. It themes the title bar, background and back icon
 * the same way the period date page does, sets the title text, and hands both buttons to one click
 * listener type. Index 0 marks the back arrow and 1 the next button, and the listener decides
 * where each leads. It also declares an event-bus subscriber for EventMessage.
 */
package com.dradanor.orunningplus.function.zennoVia.firstEntry

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmnetPhysiologyGoalsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils

import app.ui.listeners.PhysiologyGoalsClickListener
import app.util2.PackageUtils

import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import res.StringRes

class PhysiologyGoalsFragment : BaseFragment<FragmnetPhysiologyGoalsBinding>() {

    override fun initView() {
        val theme = DateUtils.commonUtils
        val currentVersion = PackageUtils.getAppPackageName(OSportApplication.contextHolder, theme)
        // Theme colors are applied only when the global text color is non-empty. The content text,
        // title and title bar follow the theme, except that a white theme in one specific package
        // gets a black bar with a white title.
        if (getglobalTextColor1() != "") {
            mBind.tvContent.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            if (getThemeColor()?.themeName == "white" && currentVersion == "com.dradanor.crivitwatch"){
                mBind.viewTitleBar.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
                mBind.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            }else{
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.viewTitleBar.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }

            // Exactly two background colors make a left-to-right gradient; any other count uses
            // the first entry as a solid color.
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)),
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                mBind.viewBackground.background = gradientDrawable
            }else{
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        if (getnavImageColor1() != "") {
            mBind.ivBack.setColorFilter(CommonUtils.parseColorOrDefault(getnavImageColor1()))
        }
        // This is applied after the nav image color filter, so for this package the white tint is
        // set last.
        if (currentVersion == "com.dradanor.crivitwatch"){
            ChildTaskUtils.setImageTint(R.color.white,mBind.ivBack)
        }
        mBind.tvTitle.text =
            AppContextHolder.appContext.resources.getString(StringRes.settings_zennoVia)
        mBind.ivBack.setOnClickListener(PhysiologyGoalsClickListener(this,0))
        mBind.btnNext.setOnClickListener(PhysiologyGoalsClickListener(this,1))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragmnet_physiology_goals
    }

    override fun initInjector() {

    }

    override fun viewResume() {

    }

    override fun lazyLoadData() {

    }


    /**
     * Delivered on the main thread; only events whose action string is DIAL_SEND_PROGRESS are
     * matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.action == "DIAL_SEND_PROGRESS"){

        }
    }
}
