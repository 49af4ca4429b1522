package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.CommonDialog
import app.debug.BleLogHelper
import res.StringRes

/**
 * UI callback invoked when tapping the confirm button on the local dial apply confirmation dialog.
 * Tapping OK triggers the low-power check and proceeds to send the local dial file.
 */
class ClockFaceLocalOkListener(
	val fragment: ClockFaceFragment,
	val dialModel: LocalDialModel,
) : CommonDialog.OnClickBottomListener {

	override fun onCancelClick() {
		fragment.confirmDialog.dismiss()
	}

	override fun onOkClick() {
		fragment.confirmDialog.dismiss()
		val watch = StoredSettings.instance
		// At 30 percent battery or below, only a toast is shown. No sending flag, loading dialog
		// or transfer is started.
		if (ManagerHolder.getSettingsManager().getDeviceInfo().battery <= 30) {
			fragment.showToast(fragment.getString(StringRes.watchface_low_power))
			return
		}
		fragment.isSendingDial = true
		fragment.loadingDialog?.show()
		val downloadUrl = dialModel.filePath
		val currentActivity = fragment.activity
		// The dial slot is read only under ClockFaceActivity. Under another host, pendingStatus
		// keeps its previous value.
		if (currentActivity is ClockFaceActivity) {
			val dialPosition = currentActivity.dialPosition
			fragment.pendingStatus = dialPosition
			val logTag = LogTags.tag
			BleLogHelper.logIntString(dialPosition, "推送表盘下标位：")
		}
		fragment.downloadDialFile(downloadUrl)
	}
}
