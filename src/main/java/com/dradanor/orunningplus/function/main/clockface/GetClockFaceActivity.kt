package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlainToolbarBinding

/**
 * The screen that the custom clock face screen's get-clock-face button opens.
 * The app's code shows nothing more of it: it holds the common toolbar with its title and a
 * back arrow.
 */
class GetClockFaceActivity : BaseActivity<ActivityPlainToolbarBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_plain_toolbar

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.title_get_clock_face), true)
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}
}
