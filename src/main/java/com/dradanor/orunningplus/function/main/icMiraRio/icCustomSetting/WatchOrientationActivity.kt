/*
 * Shows how the watch is worn as one of two orientation views and themes the screen. initView
 * shows a view based on the stored WATCH_WEAR flag, attaches click listeners built with this
 * activity and an orientation value, then applies theme colors to the toolbar, labels and
 * background. updateWearViews reads the flag again on each call, so calling it again refreshes the
 * views to match the current stored value.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWatchOrientationBinding
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.helpers.WatchOrientationClickListener
import res.StringRes

class WatchOrientationActivity :
    BaseActivity<ActivityWatchOrientationBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_watch_orientation
    }

    /**
     * WATCH_WEAR false or unset shows the default view and its hint and hides the wear pair. True
     * shows the wear pair instead, so exactly one view and one hint are visible.
     */
    fun updateWearViews() {
        val isLeftHand =
            SharedPrefsUtils.getBoolean("WATCH_WEAR", false)
        if (!isLeftHand) {
            mBind.defaultOrientationView.visibility = View.VISIBLE
            mBind.wearOrientationHint.visibility = View.GONE
            mBind.wearOrientationView.visibility = View.GONE
            mBind.defaultOrientationHint.visibility = View.VISIBLE
        } else {
            mBind.defaultOrientationView.visibility = View.GONE
            mBind.wearOrientationHint.visibility = View.VISIBLE
            mBind.wearOrientationView.visibility = View.VISIBLE
            mBind.defaultOrientationHint.visibility = View.GONE
        }
    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            getString(StringRes.setting_watch_wear_title),
            true
        )
        updateWearViews()
        // The value 0 matches ORIENTATION_DEFAULT for the default layout, and the wear layout
        // passes 1.
        mBind.defaultOrientationLayout.setOnClickListener(WatchOrientationClickListener(this,
            0
        ))
        mBind.wearOrientationLayout.setOnClickListener(WatchOrientationClickListener(this,
            1
        ))

        // Theming runs only when globalTextColor is set. The toolbar is left as is for the white
        // theme with the flag enabled, and blank or null nav colors fall back to white.
        if (themeColor?.globalTextColor != null) {
            val isFlagEnabled = AppUtils.getThemeSettings().isFlagEnabled
            if (!(themeColor?.themeName == "white" && isFlagEnabled)) {
                mBind.includeToolbar.tvTitle.setTextColor(if ("" != themeColor?.navTextColor && !TextUtils.isEmpty(themeColor?.navTextColor)) Color.parseColor(themeColor?.navTextColor) else Color.WHITE)
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if ("" != themeColor?.navBackColor && !TextUtils.isEmpty(themeColor?.navBackColor)) Color.parseColor(themeColor?.navBackColor) else Color.WHITE)
            }
            mBind.textOne.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.textTwo.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.textThree.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // 设置背景
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    ),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.backgroundView.background = gradientDrawable
            } else {
                mBind.backgroundView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        // A null navImageColor passes the outer check, and then the inner test falls back to a
        // white tint. Only a theme named white keeps the icon untinted.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    if ("" != themeColor?.navImageColor && !TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) Color.parseColor(
                        themeColor?.navImageColor
                    ) else Color.WHITE
                )
            }
        }

    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    companion object {
        const val ORIENTATION_DEFAULT = 0
    }
}
