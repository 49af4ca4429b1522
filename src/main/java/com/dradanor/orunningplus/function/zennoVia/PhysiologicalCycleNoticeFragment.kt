/*
 * Shows the physiological cycle reminder screen. initView colors texts, the navigation area and
 * the background from the theme, sets the title, and registers this fragment as the click listener
 * for a and b. onClick passes the back id to showWelecomPrevious2 and the other id to
 * showWelecomNext2. The init block touches the settings storage and initializes the settings
 * manager when the fragment is constructed.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.PackageUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentPhysiologicalCycleNoticeBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import res.StringRes

/**
 * description：生理期提醒界面
 */

class PhysiologicalCycleNoticeFragment : BaseFragment<FragmentPhysiologicalCycleNoticeBinding>(),
    View.OnClickListener {
    override fun getLayoutId(): Int = LayoutIds.fragment_physiological_cycle_notice

    override fun initInjector() {}

    override fun lazyLoadData() {
    }

    override fun initView() {
        // Compared below with one hard-coded package name, which selects a black-and-white
        // navigation bar and a white tint on a.
        val appPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)
        // An empty global text color skips all theme coloring of texts, navigation area and
        // background. g takes the gray text color, not the global one.
        if (getglobalTextColor1() != "") {
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // The white theme with the matching package forces a black d and white e. Otherwise e
            // uses the global text color and d uses the nav back color.
            if (getThemeColor()?.themeName == "white" && appPackageName == "com.dradanor.crivitwatch"
            ) {
                mBind.d.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black))
                mBind.e.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
            } else {
                mBind.e.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }
            //Gradient渐变色tab使用
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val drawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.c.background = drawable
            } else {
                mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The white theme is not excluded here. For the matching package, the white tint below is
        // applied after this filter.
        if (getnavImageColor1() != "") {
            mBind.a.setColorFilter(CommonUtils.parseColorOrDefault(getnavImageColor1()))
        }
        if (appPackageName == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white,  mBind.a)
        }

        AppLogger.logDebug("usernameFragment  init ")
        mBind.e.text = AppContextHolder.getAppContext().getResources().getString(StringRes.settings_zennoVia)

        mBind.a.setOnClickListener(this)
        mBind.b.setOnClickListener(this)

        if (getThemeColor()?.globalTextColor != null) {
            CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor)
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        } else {
            //没有自定义色板 用之前默认色板
            ContextCompat.getColor(requireContext(), ColorRes.colorPrimary)
            ContextCompat.getColor(requireContext(), ColorRes.white_date_text_color)
        }
    }


    /**
     * Only these two ids react. Any other view, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_menstrual_cycle_notice_back -> {
                showWelecomPrevious2()
            }
            ViewIds.iv_menstrual_cycle_previous_notice -> {
                showWelecomNext2()
                AppLogger.logDebug("bt_skipsaveuser  next")
            }
        }
    }

    /**
     * This runs during construction, so StoredSettings.instance is accessed and the settings
     * manager initialized before initView.
     */
    init {
        StoredSettings.instance
        ManagerHolder.settingsManager.initialize()
    }

    override fun viewResume() {}
}
