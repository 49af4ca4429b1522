/*
 * Handles the two dialog buttons. OK starts image picking, then dismisses; cancel only dismisses.
 * The Ref must hold a CommonDialog by click time, or the cast throws.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class ShareDialogClickListener(private val dialog: Ref.ObjectRef<*>, private val activity: SportShareActivity) : CommonDialog.OnClickBottomListener {

    override fun onOkClick() {
        activity.pickImage()
        (dialog.element as CommonDialog).dismiss()
    }

    override fun onCancelClick() {
        (dialog.element as CommonDialog).dismiss()
    }

}
