/*
 * A settings screen lets the user turn wrist wake-up on or off and styles itself from the active
 * theme. initView loads the stored "IS_WRIST" flag into the switch and writes every change
 * straight back under the same key, so the switch and the preference stay in step with no separate
 * save. The rest of initView colours the toolbar, text, background and back icon from
 * getThemeColor and getBackGroundColorLists.
 */
package com.dradanor.orunningplus.function.advanced

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGestureBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import res.StringRes

class GestureActivity : BaseActivity<ActivityGestureBinding>() {

    var wristEnabled: Boolean = false
    override fun getLayoutId(): Int = LayoutIds.activity_gesture

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_wake_up), true)
        // The flag reads as false until a value has been stored. It is set before the listener is
        // attached, so restoring it does not trigger a write.
        mBind.wristSwitch.isChecked = SharedPrefsUtils.getBoolean("IS_WRIST", false)
        mBind.wristSwitch.setOnCheckedChangeListener {
            _, isChecked ->
            run {
                if (isChecked) {
                    SharedPrefsUtils.putBoolean(true, "IS_WRIST")
                } else {
                    SharedPrefsUtils.putBoolean(false, "IS_WRIST")
                }
            }
        }
                // Theme colouring runs only when the theme defines a global text colour.
                if (getThemeColor()?.globalTextColor!=null){
            ThemeSettings
            val isMorning = DateUtils.getInstance().isMorning()
            // The white theme in the morning keeps the toolbar colours from the layout.
            if(getThemeColor()?.themeName == "white" && isMorning){
            }
            else{
                // Each colour string is parsed only when it is non-empty, and white is used
                // otherwise.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if(getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.parseColor(getThemeColor()?.navBackColor) else resources.getColor(com.just.agentweb.R.color.white))
                mBind.includeToolbar.toolbarTitle.setTextColor(if(getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor))Color.parseColor(getThemeColor()?.navTextColor)else resources.getColor(com.just.agentweb.R.color.white))
            }
            mBind.gestureText.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Exactly two entries give a left-to-right gradient. Any other size uses the first
            // entry as a solid colour.
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.backgroundView.background = gradientDrawable//最底层背景色
            }else{
                mBind.backgroundView.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))//底部背景色
            }
        }
        // A null navImageColor passes this check, but the inner isEmpty test then falls back to
        // white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    if(getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.parseColor(
                        getThemeColor()?.navImageColor) else resources.getColor(com.just.agentweb.R.color.white)
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    /**
     * The switch uses its own listener, so clicks routed here do nothing.
     */
    override fun onClick(v: View) {
    }
}
