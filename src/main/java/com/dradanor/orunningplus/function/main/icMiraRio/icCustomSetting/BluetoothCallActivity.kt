/*
 * Shows the Bluetooth-call settings screen with two switches, mBind.c and mBind.d, whose changes
 * go to TaskDispatcher objects with codes 25 and 26. initView applies theme colors in the same
 * pattern as ApplicationSettingsActivity. initData registers for events and sends two commands
 * through the BLE manager. onGetEvent sets the switches from stored preferences when events of
 * type "device_bt_cof" or "device_ring_cof" arrive, and onDestroy removes the registration made in
 * initData.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsBtCallBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.ManagerProvider
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class BluetoothCallActivity : BaseActivity<ActivitySettingsBtCallBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_bt_call
    }

    override fun initView() {
        initToolbar(mBind.a, com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.setting_bluetooth_call, "getString(...)"), true)

        // Text and background colors are applied only when the theme has a global text color. Null
        // or empty nav colors fall back to white, and any other string goes to Color.parseColor.
        if (themeColor?.globalTextColor != null) {
            if (!ThemeSettings.getThemeOptions().isEnabled() || themeColor?.themeName != "white") {
                val navBackColor = themeColor?.navBackColor
                mBind.a.c.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE)
                val navTextColor = themeColor?.navTextColor
                mBind.a.e.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE)
            }
            mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Two background colors make a left-to-right gradient on mBind.b. Otherwise a theme
            // name that is not "" (null included) gives a solid color from the first entry.
            if (backGroundColorLists?.size == 2) {
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))))
                mBind.b.background = gradientDrawable
            } else if (themeColor?.themeName != "") {
                mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.a.a.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE)
        }
        mBind.c.setOnCheckedChangeListener(TaskDispatcher(25))
        mBind.d.setOnCheckedChangeListener(TaskDispatcher(26))
    }

    override fun initInfo() {
    }

    override fun initData() {
        // Registration comes before the commands are sent, so events posted after the commands go
        // out reach onGetEvent.
        registerEventBus(this)
        val bleManager = AccountManager.bleManager
        // Both commands are built with 2 as the first byte and differ only in the second. The
        // results of sendCommand are not used here.
        bleManager.sendCommand(ManagerProvider.getCommandFactory().buildCommand(2.toByte(), (-84).toByte()))
        val m = AccountManager.bleManager
        m.sendCommand(ManagerProvider.getCommandFactory().buildCommand(2.toByte(), (-88).toByte()))
    }

    override fun onClick(v: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.type == "device_bt_cof") {
            // Writing isChecked also fires the TaskDispatcher(25) listener set in initView
            // whenever the value actually changes.
            mBind.c.isChecked = SharedPrefsUtils.getBoolean("device_bt_state", false)
        } else if (eventMessage.type == "device_ring_cof") {
            // The ring state is applied only when the stored Bluetooth state is true and
            // "contact_call_bt_name" is non-empty. A missing name returns the default "xx" and so
            // also passes.
            if (SharedPrefsUtils.getBoolean("device_bt_state", false) && SharedPrefsUtils.getString("contact_call_bt_name", "xx").isNotEmpty()) {
                // The switch is written only when it differs from the stored ring state. Such a
                // write fires the TaskDispatcher(26) listener, because a programmatic setChecked
                // still notifies OnCheckedChangeListener.
                if (mBind.d.isChecked != SharedPrefsUtils.getBoolean("device_ring_state", false)) {
                    mBind.d.isChecked = SharedPrefsUtils.getBoolean("device_ring_state", false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy(), undoing the registration made in initData.
        unregisterEventBus(this)
    }
}
