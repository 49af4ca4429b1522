package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlainToolbarBinding

/**
 * The picture screen that the custom clock face screen opens with the photo the user picked
 * (extras "imagePath" and "deviceWork"): the common toolbar with its title and a back arrow, and
 * the picture below it.
 */
class OnlyShowPicActivity : BaseActivity<ActivityPlainToolbarBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_only_show_pic

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.title_only_show_pic), true)
        Glide.with(this).load(intent.getStringExtra("imagePath")).into(findViewById(R.id.iv_pic))
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}
}
