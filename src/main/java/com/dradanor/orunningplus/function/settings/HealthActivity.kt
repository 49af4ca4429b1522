/*
 * Shows a health reminder screen with four entries, each given a HealthNavListener built with this
 * activity and an index from 0 to 3, and colours the toolbar, texts and background from the
 * current theme. openReminderSet starts ReminderSetActivity and passes its value under the extra
 * "RemindType". The layout changes by the string returned from OneLineHelpers.e(), and theme
 * colouring depends on a global text colour being present.
 */
package com.dradanor.orunningplus.function.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHealthBinding
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.OneLineHelpers
import res.StringRes

class HealthActivity : BaseActivity<ActivityHealthBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_health
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {

        initToolbar(mBind.a, getString(StringRes.healthy_remainder), true)

        // Each view gets its own listener instance with a distinct index, 0 to 3, in the order
        // listed.
        mBind.f.setOnClickListener(HealthNavListener(this, 0))
        mBind.b.setOnClickListener(HealthNavListener(this, 1))
        mBind.d.setOnClickListener(HealthNavListener(this, 2))
        mBind.e.setOnClickListener(HealthNavListener(this, 3))
        var healthDataManager = HealthDataManager
        // Only "DEVICE_POINTER" changes the layout, by hiding b; the other listed values and any
        // unlisted value leave all four entries visible.
        when (OneLineHelpers.e()) {
            "DEVICE_OPLAYER", "DEVICE_ZH" -> {

            }
            "DEVICE_MELRITEC" -> {
            }
            "DEVICE_POINTER" -> {
                mBind.b.visibility = View.GONE
            }
        }
        // Without a global text colour the theme block is skipped and only the icon tint in the
        // else branch can run. A null theme reaches that branch with null fields, so the icon is
        // tinted white.
        if (getThemeColor()?.globalTextColor != null) {
            var themeSettings = ThemeSettings
            var isWhiteTheme = DateUtils.instance().isWhiteTheme
            // The toolbar is recoloured unless the theme is named "white" and the white-theme flag
            // is also set.
            if (getThemeColor()?.themeName != "white" || !isWhiteTheme) {
                mBind.a.e.setTextColor(
                    getThemeColor()?.navTextColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
                mBind.a.c.setBackgroundColor(
                    getThemeColor()?.navBackColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
            }
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                var stateListDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.c.background = stateListDrawable
            } else {
                // get(0) on an empty list throws IndexOutOfBoundsException, while a null list
                // passes null to parseColorOrDefault.
                mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                mBind.a.a.setColorFilter(
                    getThemeColor()?.navImageColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
            }
        } else {
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                mBind.a.a.setColorFilter(
                    getThemeColor()?.navImageColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
            }
        }

    }

    override fun onClick(v: View) {

    }

    /**
     * Starts ReminderSetActivity from this activity and passes value unchanged as the integer
     * extra "RemindType".
     */
    fun openReminderSet(value: Int) {
        startActivity(Intent(this, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", value)
        })

    }

}
