package com.dradanor.orunningplus.function.plan

import android.view.View
import app.helpers.bindPlanTextColor
import app.planui.listeners.IntroductoryPlanClickListener
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityIntroductoryRunningPlanBinding
import res.StringRes

/**
 * The introductory (beginner) running plan: its description, a back button (action 0) and a share
 * button (any other action) that asks before sharing a screenshot of the plan.
 */
class IntroductoryRunningPlanActivity : BaseActivity<ActivityIntroductoryRunningPlanBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_introductory_running_plan

    override fun initView() {
        mBind.tvPlanTitle.text = getString(R.string.plan_details)
        mBind.tvPlanContent.text = getString(StringRes.plan_beginner_content)
        val textColor = themeColor?.globalTextColor
        if (!textColor.isNullOrEmpty()) {
            bindPlanTextColor(textColor, mBind.tvPlanTitle, this)
            bindPlanTextColor(textColor, mBind.tvPlanContent, this)
        }
        mBind.ivPlanBack.setOnClickListener(IntroductoryPlanClickListener(this, 0))
        mBind.ivPlanShare.setOnClickListener(IntroductoryPlanClickListener(this, 1))
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}
}
