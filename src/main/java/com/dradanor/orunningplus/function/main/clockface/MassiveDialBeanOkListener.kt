package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Confirm-dialog listener for a store watch face in MassiveDialFragment.
 * Starts the progress UI and sends the selected watch face by its id.
 */
class MassiveDialBeanOkListener(
    val position: Int,
    val view: View,
    val adapter: BaseQuickAdapter<*, *>,
    val fragment: MassiveDialFragment
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        fragment.confirmDialog.dismiss()
    }

    override fun onOkClick() {
        // Dismissing first closes the dialog whether or not a send actually starts below.
        fragment.confirmDialog.dismiss()
        fragment.isSendingDial = true
        // The progress views come from the tapped row and are stored on the fragment, which drives
        // them from here on.
        fragment.downloadButton = view.findViewById(ViewIds.adb_start)
        fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.progressLayout?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // getItem is only called for a position inside the list.
        if (position >= 0 && position < adapter.data.size) {
            val bean = adapter.getItem(position) as? CRPWatchFaceStoreInfo.WatchFaceBean
            if (bean != null) {
                val watch = CrpWatchManager.instance
                // Store faces are sent by id, not through downloadDialFile: the details query posts
                // dial_new_crp_list_return with the file URL.
                watch.queryWatchFace(bean.id)
            } else {
                // Any non-store item clears the progress started above.
                fragment.resetProgressState()
            }
        }
    }
}
