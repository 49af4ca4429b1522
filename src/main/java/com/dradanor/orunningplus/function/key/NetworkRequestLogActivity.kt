/*
 * Offers one switch that turns network request logging on or off, starting from the boolean stored
 * under is_request_log, which is false when absent. initView first colors the toolbar, the switch
 * title and the header background from the theme, as the other settings screens do, and then binds
 * the switch. Changes to the switch go to a TaskDispatcher rather than being handled in this
 * class, so onClick, initData and initInfo stay empty.
 */
package com.dradanor.orunningplus.function.key

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityNetworkRequestLogBinding
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings

class NetworkRequestLogActivity : BaseActivity<ActivityNetworkRequestLogBinding>() {
    companion object {
        const val DEFAULT_VALUE=0
    }

    override fun onClick(v: View) {

    }
    override fun getLayoutId(): Int {
        return LayoutIds.activity_network_request_log
    }

    override fun initView() {
        // The title is a fixed Chinese literal rather than a string resource, so it does not
        // change with the language chosen in the app.
        val title = "开启网络请求log"
        initToolbar(mBind.includeToolbar, title, true)

        val themeColor = getThemeColor()
        if (themeColor!= null) {
            if (themeColor.globalTextColor != null) {
                val themeActive = ThemeSettings.getThemeState().isActive()
                // The toolbar is left uncolored only for the white theme while ThemeSettings
                // reports the theme state active.
                if (
                    !(getThemeColor()?.themeName == "white" && themeActive)
                ) {
                    // Empty or null nav colors fall back to Color.WHITE; any other value must be a
                    // string that Color.parseColor accepts.
                    val navTextColor = getThemeColor()?.navTextColor
                    mBind.includeToolbar.tvTitle.setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                    )
                    val navBackColor = getThemeColor()?.navBackColor
                    mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                    )
                }

                // Only the switch title takes globalTextColor; the switch itself is not recolored
                // here.
                mBind.tvNetworkRequestTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
                )

                //修改背景色
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()?.size == 2)) {
                    // Two background entries give a left-to-right gradient from entry 0 to entry
                    // 1, applied to rlMainTitle rather than to a body view.
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                    val mGradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.rlMainTitle.background = mGradientDrawable
                } else {
                    // A solid color is applied only when themeName is not the empty string; a null
                    // themeName also passes, because null != "" is true.
                    if (getThemeColor()?.themeName != "") {
                        mBind.rlMainTitle.setBackgroundColor(
                            CommonUtils.parseColorOrDefault(
                                getBackGroundColorLists()?.get(0)
                            )
                        )
                    }
                }
            }
        }

        // imgColor设置图片颜色
        if (getThemeColor()?.navImageColor != "") {
            // This sits outside the theme check, so with no theme navImageColor is null and the
            // back arrow is tinted white; the white theme leaves the icon as drawn.
            if (
                getThemeColor()?.themeName != "white"
            ) {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
                )
            }
        }

        // The saved flag is set before the listener is attached, so this initial isChecked does
        // not trigger the TaskDispatcher.
        mBind.switchNetwork.isChecked = SharedPrefsUtils.getBoolean("is_request_log",false)
        mBind.switchNetwork.setOnCheckedChangeListener(TaskDispatcher(11))
    }

    override fun initData() {
    }

    override fun initInfo() {

    }
}
