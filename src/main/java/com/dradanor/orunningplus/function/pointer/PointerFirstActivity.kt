/*
 * Shows the watch-hand setting entry screen. Its view setup first stores the connected device's
 * name under "pointer_hand_watch_dever". It then applies BaseActivity theme colors to the header,
 * texts, gradient background and arrow image, and sets the title. Pressing back closes the screen
 * and opens MainActivity, and construction touches the sport manager.
 */
package com.dradanor.orunningplus.function.pointer

import com.dradanor.orunningplus.utils.CommonUtils
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityFirstPointerBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault
import res.StringRes

class PointerFirstActivity : BaseActivity<ActivityFirstPointerBinding>() {

    companion object {
        const val defaultType = 0
    }

    init {
        // The property is only read and its value discarded, so the access itself happens when the
        // activity is constructed.
        ManagerHolder.sportManager
    }

    override fun getLayoutId(): Int = LayoutIds.activity_first_pointer

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {

        // This is written on every view setup, so the stored name always reflects the device
        // settings at the last visit.
        SharedPrefsUtils.putValue(ManagerHolder.settingsManager.deviceSettings.deviceName, "pointer_hand_watch_dever")
        if (themeColor?.globalTextColor != null) {
            //设置导航栏背景颜色、文字颜色
            if (!(ThemeSettings.dayStatus.isDarkTheme && themeColor?.themeName == "white")) {
                mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.titleText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.subtitleText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.detailText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.firstOptionText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.secondOptionText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
            // Two entries make a left-to-right gradient, with white standing in for any null or
            // empty entry.
            if (backGroundColorLists?.size == 2) {
                backGroundColorLists?.let {
                    val colors = intArrayOf(
                        if (it[0] == "" || it[0].isNullOrEmpty()) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            it[0]
                        ),
                        if (it[1] == "" || it[1].isNullOrEmpty()) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            it[1]
                        ),
                    )
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, colors
                    )

                    val background = drawable
                    mBind.gradientBackground.background = background
                }
            } else {
                // getOrNull makes a null or empty list fall back to white. get(0) is reached only
                // when the first entry is non-empty.
                if (themeColor?.themeName != "") {
                    mBind.gradientBackground.setBackgroundColor(
                        if (backGroundColorLists?.getOrNull(0) == "" || backGroundColorLists?.getOrNull(
                                0
                            ).isNullOrEmpty()
                        ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            backGroundColorLists?.get(0)
                        )
                    )
                }
            }
        }
        // The arrow tint is skipped only for an empty navImageColor string or the "white" theme. A
        // null navImageColor passes this check and is tinted white.
        if (!(themeColor?.navImageColor == "" || themeColor?.themeName == "white")) {
            mBind.arrowImage.setColorFilter(
                if (themeColor?.navImageColor == "" || themeColor?.navImageColor.isNullOrEmpty()) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                    themeColor?.navImageColor
                )
            )
        }
        mBind.titleText.text = AppContextHolder.getContext().resources.getString(StringRes.setting_watch_hand)
        mBind.secondOptionText.setOnClickListener{

        }
        mBind.firstOptionText.setOnClickListener{

        }
    }

    override fun onClick(v: View) {

    }

    override fun onKeyUp(keycode: Int, event: KeyEvent?): Boolean {
        // Back always finishes this screen and opens MainActivity, then still hands the event to
        // the base handler.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            finish()
            startTo(MainActivity::class.java)
        }
        return super.onKeyUp(keycode, event);
    }
}
