/*
 * On OK, picks a list position and shows and animates the row's progress views. If that item is a
 * DialBean.DataBean or a LocalDialModel, its filePath is sent through downloadDialFile. An empty
 * list is logged and ends in resetProgressState. Cancel only dismisses the dialog.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Confirm-dialog listener for a dial picked by list position in MassiveDialFragment.
 * Falls back to the first entry when the position is invalid, then sends that dial's file.
 */
class MassiveDialPositionOkListener(
    val position: Int,
    val view: View,
    val adapter: BaseQuickAdapter<*, *>,
    val fragment: MassiveDialFragment
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        fragment.confirmDialog.dismiss()
    }

    override fun onOkClick() {
        fragment.confirmDialog.dismiss()
        // Only -1 and values at or past the size are replaced. With 5 items, -1 or 7 becomes 0,
        // while 3 stays 3.
        fragment.selectedPosition = if (position == -1 || adapter.data.size <= position) 0 else position
        fragment.isSendingDial = true
        fragment.downloadButton = view.findViewById(ViewIds.adb_start)
        fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.progressLayout?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // After the fallback this fails only when the list is empty, since 0 is then not below the
        // size.
        if (adapter.data.isNotEmpty() && adapter.data.size > fragment.selectedPosition) {
            val dialInfo = adapter.data[fragment.selectedPosition]
            val logTag = LogTags.tag
            ComponentUtilsAliases.t(dialInfo, "推送表盘  ")
            // Items of any other type pass null to downloadDialFile.
            fragment.downloadDialFile(if (dialInfo is DialBean.DataBean) dialInfo.filePath else if (dialInfo is LocalDialModel) dialInfo.filePath else null)
        } else {
            val logTag = LogTags.tag
            GeoLogUtils.logDebug("推送表盘")
            // Reached when the list is empty; the progress views made visible above are left to
            // resetProgressState.
            fragment.resetProgressState()
        }
    }
}
