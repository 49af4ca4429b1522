/*
 * Hosts ClockFaceFragment in the fragment_clock container. It reads the dial position passed by
 * the caller and posts a sticky UPDATE_TYPE_DIAL event for the fragment to pick up.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityClockFaceBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

class ClockFaceActivity : BaseActivity<ActivityClockFaceBinding>() {

	val clockFaceFragment = ClockFaceFragment()

	var dialPosition = 0

	override fun getLayoutId(): Int {
		return LayoutIds.activity_clock_face
	}

	override fun initData() {
		// Falls back to 0 when the caller passed no dial_position.
		dialPosition = intent.getIntExtra("dial_position", 0)
		GeoLogUtils.logDebug("表盘下标位置：" + dialPosition)
		// The event is sticky, so a subscriber that registers after this post still receives it.
		app.callbacks.EventBus.getDefault().postSticky(
			EventMessage().apply {
				type = "UPDATE_TYPE_DIAL"
			}
		)
	}

	override fun initInfo() {}

	override fun initView() {
		// Skips adding when the container already holds a fragment, such as one restored after
		// recreation, so two are never stacked.
		if (supportFragmentManager.findFragmentById(ViewIds.fragment_clock) != null) return
		val transaction = supportFragmentManager.beginTransaction()
		// The fragment is created with the activity and attached here, before initData posts the
		// sticky dial event it reads.
		transaction.add(ViewIds.fragment_clock, clockFaceFragment)
		transaction.commit()
	}

	override fun onClick(v: View) {
	}
}
