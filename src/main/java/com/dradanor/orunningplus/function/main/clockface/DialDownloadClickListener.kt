/*
 * Handles the confirm dialog for downloading a store watch face. Cancel only dismisses the dialog.
 * OK marks the fragment as sending, shows and animates the row's download button and progress
 * overlay, and asks crpWatchManager to query the face by its id. It then records a ZdDialModel for
 * the current device in Realm and dismisses. isSendingDial is set true here and never cleared in
 * this class, so the other click handlers refuse new sends until it is reset.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase

class DialDownloadClickListener(
    private val dialog: CommonDialog,
    private val fragment: ClockFaceFragment,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        fragment.isSendingDial = true
        fragment.downloadButton = view.findViewById(ViewIds.adb_start)
        fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.progressLayout?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // The cast requires the adapter's item at position to be a
        // CRPWatchFaceStoreInfo.WatchFaceBean; any other type throws ClassCastException.
        val customClockDialItem = adapter.getItem(
            position
        ) as CRPWatchFaceStoreInfo.WatchFaceBean
        GeoLogUtils.logDebug(
            "customClockDialItem==" + customClockDialItem
        )
        ManagerHolder.crpWatchManager.queryWatchFace(customClockDialItem.id)
        val deviceInfo = ManagerHolder.settingsManager.getDeviceInfo()
        val urlDial: String? = customClockDialItem.preview
        // Force the preview URL onto https
        val urlDial1: String? = if (urlDial != null && !urlDial.startsWith("https", false)) {
            "https" + urlDial.subSequence(4, urlDial.length)
        } else {
            urlDial
        }
        val dialModel = ZdDialModel()
        // The stored row always gets dialId 7 and this device's mac, the same pair DialWriteBlock
        // kind 0 puts into its query; a null preview is stored as an empty string.
        dialModel.dialId = 7L
        dialModel.mac = deviceInfo.mac
        dialModel.previewUrl = urlDial1 ?: ""
        // writeBlocking runs the block synchronously, so the dialog closes only after the write
        // returns; if the write throws, dismiss is not reached.
        RealmDatabase.db.writeBlocking(DialWriteBlock(deviceInfo, dialModel, 0))
        dialog.dismiss()
    }
}
