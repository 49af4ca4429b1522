package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Listener: confirms push of a cloud dial to watch.
 * Rewrites the dial binary URL to https before handing it to the fragment.
 */
class ClockFaceCloudOkListener(
	val position: Int,
	val view: View,
	val adapter: BaseQuickAdapter<*, *>,
	val fragment: ClockFaceFragment,
) : CommonDialog.OnClickBottomListener {

	override fun onCancelClick() {
		fragment.confirmDialog.dismiss()
	}

	override fun onOkClick() {
		fragment.confirmDialog.dismiss()
		// The views are stored even when the range check below returns.
		fragment.downloadButton = view.findViewById(ViewIds.adb_start)
		fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
		// Checks the target position against the current dial list size before processing.
		if (adapter.data.size <= position) {
			return
		}
		// Here, the sending flag and progress start only after the range check.
		fragment.isSendingDial = true
		fragment.downloadButton?.visibility = View.VISIBLE
		fragment.progressLayout?.visibility = View.VISIBLE
		fragment.downloadButton?.startAnimating()
		// The cast throws if the item is not a DialMelriTecBean.DataBean.
		val dial = adapter.getItem(position) as DialMelriTecBean.DataBean
		val fileUrl = dial.binUrl!!
		fragment.downloadDialFile(if (!fileUrl.startsWith("https", false)) "https" + fileUrl.subSequence(4, fileUrl.length) else fileUrl)
	}
}
