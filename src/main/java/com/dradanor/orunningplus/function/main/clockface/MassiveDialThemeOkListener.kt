/*
 * On OK, marks MassiveDialFragment as sending, makes the row's start button and alpha view
 * visible, and animates the button. It then passes the TUiTheme item's fileUrl to
 * downloadDialFile. Cancel only dismisses the dialog.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.CommonDialog
import com.veepoo.protocol.model.TUiTheme

/**
 * Confirm-dialog listener for a theme in MassiveDialFragment.
 * Hands the theme's file URL to the fragment.
 */
class MassiveDialThemeOkListener(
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
        // isSendingDial is already true if the cast below throws.
        fragment.isSendingDial = true
        fragment.downloadButton = view.findViewById(ViewIds.adb_start)
        fragment.progressLayout = view.findViewById(ViewIds.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.progressLayout?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // The position is not checked against the list, and any item that is not a TUiTheme raises
        // ClassCastException here.
        val dialInfo = adapter.getItem(position) as TUiTheme
        fragment.downloadDialFile(dialInfo.fileUrl)
    }
}
