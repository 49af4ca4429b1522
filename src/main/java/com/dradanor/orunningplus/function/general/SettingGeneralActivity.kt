/*
 * Shows the general settings screen with three items. Clicks on each item go to
 * SettingGeneralClickListener with that item's own index, 0, 1 or 2, so the listener tells the
 * items apart only by that index. The toolbar title comes from the settings_general string. The
 * base-class hooks onClick, initData and initInfo are left empty.
 */
package com.dradanor.orunningplus.function.general

import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingGeneralBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import res.StringRes
import app.settings.ui.SettingGeneralClickListener

class SettingGeneralActivity : BaseActivity<ActivitySettingGeneralBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_setting_general
    }

    override fun initView() {
        // 该设备类型不显示后两项
        if (HealthDataManager.isCurrentUserId("DEVICE_2503")){
            getMBind().secondItem.visibility = View.GONE
            getMBind().thirdItem.visibility = View.GONE
        }
        initToolbar(
            getMBind().includeToolbar,
            OSportApplication.appContext.getString(StringRes.settings_general),
            true
        )

        // Listeners are attached to all three items even when two of them are hidden, so each item
        // keeps its fixed index whatever is shown.
        getMBind().firstItem.setOnClickListener(SettingGeneralClickListener(this, 0))
        getMBind().secondItem.setOnClickListener(SettingGeneralClickListener(this, 1))
        getMBind().thirdItem.setOnClickListener(SettingGeneralClickListener(this, 2))
    }

    override fun onClick(v: View) {}
    override fun initData() {}
    override fun initInfo() {}
}
