/*
 * Handles the confirm and cancel buttons of the on-device slot dialog in ClockFaceFragment. On OK
 * it stops with a toast when the watch battery is low. Otherwise it records the chosen position
 * and shows and animates the row's progress views. It then runs a blocking Realm write for the
 * chosen list item and passes the resulting file path to downloadDialFile. The host activity
 * supplies the slot index stored in pendingStatus.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import app.debug.BleLogHelper
import app.dispatch.RealmWriteAction
import kotlin.jvm.internal.Ref
import res.StringRes

/**
 * UI callback invoked when tapping the confirm button on the on-device dial slot selection dialog.
 * Tapping OK updates the pending position and triggers the dial transfer.
 */
class ClockFacePositionOkListener(
	val position: Int,
	val view: View,
	val adapter: BaseQuickAdapter<*, *>,
	val fragment: ClockFaceFragment,
) : CommonDialog.OnClickBottomListener {

	/**
	 * Cancel only dismisses the dialog and leaves the fragment's sending state untouched.
	 */
	override fun onCancelClick() {
		fragment.confirmDialog.dismiss()
	}

	override fun onOkClick() {
		fragment.confirmDialog.dismiss()
		val watch = StoredSettings.instance
		// The comparison is <=, so a reading of 30 already blocks the send and 31 is the lowest
		// level that proceeds; nothing below this runs in that case.
		if (ManagerHolder.getSettingsManager().getDeviceInfo().battery <= 30) {
			fragment.showToast(fragment.getString(StringRes.watchface_low_power))
			return
		}
		// selectedPosition is set before the bounds check, so it changes even when the list is too
		// short and nothing is sent.
		fragment.selectedPosition = position
		fragment.isSendingDial = true
		fragment.downloadButton = view.findViewById(ViewIds.adb_start)
		fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
		fragment.downloadButton?.visibility = View.VISIBLE
		fragment.progressLayout?.visibility = View.VISIBLE
		fragment.downloadButton?.startAnimating()
		// Nothing is written or sent when the list is empty or selectedPosition is not below its
		// size.
		if (adapter.data.isNotEmpty() && adapter.data.size > fragment.selectedPosition) {
			val any = adapter.data[fragment.selectedPosition]
			val logTag = LogTags.tag
			GeoLogUtils.logDebug("推送表盘  " + any)
			// The database write action receives the holder and may set the file path itself.
			val bin = Ref.ObjectRef<String?>()
			// Only DialBean.DataBean items seed the holder with their filePath; for any other type
			// it starts as null.
			if (any is DialBean.DataBean) {
				bin.element = any.filePath
			}
			// The write runs to completion before the download starts, so whatever the action
			// leaves in bin is the path downloadDialFile receives.
			RealmDatabase.db.writeBlocking(RealmWriteAction(21, any, bin))
			val activity = fragment.activity
			if (activity is ClockFaceActivity) {
				// pendingStatus is updated only when the host is a ClockFaceActivity; otherwise it
				// keeps its previous value.
				fragment.pendingStatus = activity.dialPosition
				BleLogHelper.logIntString(fragment.pendingStatus, "推送表盘下标位：")
			}
			fragment.downloadDialFile(bin.element)
		}
	}
}
