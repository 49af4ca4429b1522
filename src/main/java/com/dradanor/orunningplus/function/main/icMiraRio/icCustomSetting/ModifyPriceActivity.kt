package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlainToolbarBinding

/**
 * The modify-price screen that the watch settings' row layoutN (shown while a watch is
 * connected) opens.
 * The app's code shows nothing more of it: it holds the common toolbar with its title and a
 * back arrow.
 */
class ModifyPriceActivity : BaseActivity<ActivityPlainToolbarBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_plain_toolbar

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.title_modify_price), true)
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}
}
