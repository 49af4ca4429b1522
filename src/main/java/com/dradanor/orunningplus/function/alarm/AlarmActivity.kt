/*
 * Opens the alarm screen by giving BaseActivity its layout id. Every other override is empty, so
 * this screen adds no behavior beyond what BaseActivity does with that layout.
 */
package com.dradanor.orunningplus.function.alarm

import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAlarmBinding

class AlarmActivity: BaseActivity<ActivityAlarmBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_alarm
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }
}
