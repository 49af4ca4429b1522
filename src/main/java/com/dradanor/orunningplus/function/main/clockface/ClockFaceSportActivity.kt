package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlainToolbarBinding

/**
 * The sport watch-face screen that the sport selection opens once the user accepts the sport
 * transfer tip (SportSelectModelListener).
 * The app's code shows nothing more of it: it holds the common toolbar with its title and a
 * back arrow.
 */
class ClockFaceSportActivity : BaseActivity<ActivityPlainToolbarBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_plain_toolbar

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.title_clock_face_sport), true)
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}
}
