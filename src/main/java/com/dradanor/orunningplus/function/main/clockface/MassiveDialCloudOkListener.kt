/*
 * On OK, marks MassiveDialFragment as sending and shows and animates the row's progress views. A
 * DialMelriTecBean.DataBean item has its binUrl forced to an https scheme and passed to
 * downloadDialFile. Any other item type ends in resetProgressState.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Confirm-dialog listener for a cloud dial in MassiveDialFragment.
 * Rewrites the dial binary URL to https before handing it to the fragment.
 */
class MassiveDialCloudOkListener(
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
        fragment.isSendingDial = true
        fragment.downloadButton = view.findViewById(ViewIds.adb_start)
        fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.progressLayout?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        val item = adapter.getItem(position)
        // A type check rather than a cast, so an unexpected item resets the progress UI instead of
        // throwing.
        if (item is DialMelriTecBean.DataBean) {
            // binUrl must be non-null; !! throws otherwise.
            val binUrl = item.binUrl!!
            fragment.downloadDialFile(if (!binUrl.startsWith("https", false)) "https" + binUrl.subSequence(4, binUrl.length) else binUrl)
        } else {
            fragment.resetProgressState()
        }
    }
}
