/*
 * Shows a device settings screen with one toggle, stored in shared preferences under
 * "IS_12HOURFORMAT" with a default of false; each change is saved at once.
 */
package com.dradanor.orunningplus.function.settingdevice

import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingDeviceBinding
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class SettingDeviceActivity : BaseActivity<ActivitySettingDeviceBinding>() {

    override fun getLayoutId(): Int {
       return LayoutIds.activity_setting_device
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        // The saved state is restored before the listener is attached, so loading the value does
        // not write it back again.
        mBind.b.isChecked = SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        mBind.b.setOnCheckedChangeListener { v, isChecked ->
            SharedPrefsUtils.put(isChecked, "IS_12HOURFORMAT")
        }

        initToolbar(mBind.a, OSportApplication.appContext.getString(StringRes.settings_device_set), true)
    }

    override fun onClick(v: View) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
