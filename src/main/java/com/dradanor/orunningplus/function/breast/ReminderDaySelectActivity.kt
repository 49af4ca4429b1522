/*
 * Shows three reminder-day options and applies the current theme to the toolbar, labels, colour
 * bar and back icon. initView builds the toolbar and recolours the views only when the theme
 * defines a global text colour. It then gives each option its own ReminderDayResultListener, with
 * a shared Intent aimed at BreastDetectionActivity and its position 0, 1 or 2. The other lifecycle
 * and click hooks inherited from BaseActivity are left empty, so all interaction goes through
 * those three listeners.
 */
package com.dradanor.orunningplus.function.breast

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.just.agentweb.R
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityReminderDaySelectBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import res.StringRes

class ReminderDaySelectActivity : BaseActivity<ActivityReminderDaySelectBinding>() {

    /**
     * 请求码 */
    val requestCode = 200;
    
    override fun getLayoutId(): Int = LayoutIds.activity_reminder_day_select

    override fun initView() {
        //设置标题栏
        initToolbar(
            mBind.includeToolbar,
            ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.reminders_remind, "getString(...)"),
            true
        )
        // Without a global text colour, the whole theming block is skipped and the layout keeps
        // its own colours.
        if (getThemeColor()?.globalTextColor != null) {
            val isWhiteTheme = ThemeSettings.instance.isWhiteTheme()
            // Toolbar and label colours stay unchanged only when the theme is named white and the
            // white-theme setting is on. If either condition is false, the theme colours are
            // applied.
            if (!(getThemeColor()?.themeName == "white" && isWhiteTheme)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navBackColor
                    )
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navTextColor
                    )
                )
                mBind.labelOne.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.labelTwo.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.labelThree.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            }
            // Exactly two entries give a left-to-right gradient, and any other count paints the
            // bar with the first entry alone. For example, two entries with the second one blank
            // give a gradient from the first colour to white.
            if (getBackGroundColorLists()?.size == 2) {
                val startColor = getBackGroundColorLists()?.get(0)
                val endColor = getBackGroundColorLists()?.get(1)
                // A blank or null entry falls back to white instead of being parsed.
                val colors = intArrayOf(
                    if (startColor != "" && !TextUtils.isEmpty(startColor))
                        Color.parseColor(startColor)
                    else Color.WHITE,
                    if (endColor != "" && !TextUtils.isEmpty(endColor))
                        Color.parseColor(endColor)
                    else Color.WHITE
                )
                //创建 GradientDrawable 对象并设置渐变色数组和渐变方向
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,//渐变方向
                    colors //渐变数组
                )
                mBind.colorBar.background = gradientDrawable
            } else {
                val color = getBackGroundColorLists()?.get(0)
                mBind.colorBar.setBackgroundColor(if (color != "" && !TextUtils.isEmpty(color))
                    Color.parseColor(color)
                else Color.WHITE)
            }
            // The back arrow is tinted only for non-white themes that have a navigation image
            // colour. It falls back to white when that colour is null or blank.
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                val imageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (imageColor != "" && !TextUtils.isEmpty(imageColor)) Color.parseColor(
                        imageColor
                    ) else Color.WHITE
                )
            }
        }
        // One Intent is shared by all three listeners, which tell the options apart only by the
        // index passed last.
        val resultListener =
            Intent(
                this@ReminderDaySelectActivity,
                BreastDetectionActivity::class.java
            )
        mBind.optionFirst.setOnClickListener(ReminderDayResultListener(resultListener, this, 0))
        mBind.optionSecond.setOnClickListener(ReminderDayResultListener(resultListener, this, 1))
        mBind.optionThird.setOnClickListener(ReminderDayResultListener(resultListener, this, 2))
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    /**
     * Clicks are handled by the option listeners, so the base click hook does nothing here.
     */
    override fun onClick(v: View) {
    }

    companion object {
        /**
         * Zero is the same index that the first option's listener receives.
         */
        const val DEFAULT_POSITION = 0
    }
}
