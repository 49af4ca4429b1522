/*
 * Shows three vibration choices, sends the chosen mode to the BLE manager and marks one choice as
 * selected. initData subscribes to the event bus and sends a command built from two bytes. When a
 * device_vibration_cof event arrives, the stored device_vibration_mode is read and passed to
 * setVibrationMode, which both sends it to the device and updates the checks. The three layouts
 * get click listeners built with this activity and a mode value, and onDestroy unsubscribes.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsVibrationBinding
import com.dradanor.orunningplus.manager.ManagerProvider
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.helpers.VibrationClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class VibrationActivity : BaseActivity<ActivitySettingsVibrationBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_vibration
    }

    val MODE_SHORT = 1
    val MODE_LONG = 2

    /**
     * The mode is sent before any view is touched, so a value other than 0, 1 or 2 still reaches
     * the BLE manager but leaves the checks unchanged. Each known mode gives unit_select to
     * exactly one check: 0 to shortCheck, 1 to longCheck, 2 to offCheck.
     */
    fun setVibrationMode(mode: Int) {
        ManagerProvider.getBleManager().setVibrationMode(mode)
        if (mode == OFF) {
            mBind.shortCheck.setBackgroundResource(DrawableIds.unit_select)
            mBind.longCheck.setBackgroundResource(DrawableIds.check_unselect)
            mBind.offCheck.setBackgroundResource(DrawableIds.check_unselect)
        } else if (mode == MODE_SHORT) {
            mBind.shortCheck.setBackgroundResource(DrawableIds.check_unselect)
            mBind.longCheck.setBackgroundResource(DrawableIds.unit_select)
            mBind.offCheck.setBackgroundResource(DrawableIds.check_unselect)
        } else if (mode == MODE_LONG) {
            mBind.shortCheck.setBackgroundResource(DrawableIds.check_unselect)
            mBind.longCheck.setBackgroundResource(DrawableIds.check_unselect)
            mBind.offCheck.setBackgroundResource(DrawableIds.unit_select)
        }
    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.vibration, "getString(...)"),
            true
        )

        // All theming is skipped when globalTextColor is null. The toolbar keeps its colors for
        // the white theme with the flag enabled. Otherwise a blank or null nav color falls back to
        // white, and a non-empty value goes through Color.parseColor, which throws on a malformed
        // string.
        if (themeColor?.globalTextColor != null) {
            val isFlagEnabled = AppUtils.getThemeSettings().isFlagEnabled
            if (!(themeColor?.themeName == "white" && isFlagEnabled)) {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if ("" != themeColor?.navBackColor && !TextUtils.isEmpty(themeColor?.navBackColor)) Color.parseColor(
                        themeColor?.navBackColor
                    ) else Color.WHITE
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    if ("" != themeColor?.navTextColor && !TextUtils.isEmpty(themeColor?.navTextColor)) Color.parseColor(
                        themeColor?.navTextColor
                    ) else Color.WHITE
                )
            }
            mBind.shortLabel.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.longLabel.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.offLabel.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))

            // 设置背景
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.backgroundView.background = gradientDrawable
            } else if (themeColor?.themeName != "") {
                mBind.backgroundView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                )
            }
        }
        // A null themeColor passes both checks, because null differs from both "" and "white", so
        // the back icon is then tinted white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    if ("" != themeColor?.navImageColor && !TextUtils.isEmpty(themeColor?.navImageColor)) Color.parseColor(
                        themeColor?.navImageColor
                    ) else Color.WHITE
                )
            }
        }

        // Each layout passes the value whose branch in setVibrationMode highlights that layout's
        // own check. For example, longLayout passes MODE_SHORT, which selects longCheck.
        mBind.shortLayout.setOnClickListener(VibrationClickListener(this, OFF))
        mBind.longLayout.setOnClickListener(VibrationClickListener(this, MODE_SHORT))
        mBind.offLayout.setOnClickListener(VibrationClickListener(this, MODE_LONG))
    }

    override fun initInfo() {}

    override fun onClick(v: View) {}

    override fun initData() {
        // Subscribing before the command is sent means any event posted afterwards finds this
        // activity already registered.
        registerEventBus(this)
        val bleManager = ManagerProvider.getBleManager()
        bleManager.sendCommand(
            ManagerProvider.getCommandFactory().buildCommand(2.toByte(), (-12).toByte())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        // Falls back to mode 0 when nothing is stored, which selects shortCheck.
        if (eventMessage.key == "device_vibration_cof") {
            val mode: Int = SharedPrefsUtils.getInt("device_vibration_mode", 0)
            setVibrationMode(mode)
        }
    }

    companion object {
        const val OFF = 0
    }
}
