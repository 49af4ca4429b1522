/*
 * Handles the storage notice dialog: cancel dismisses it, and OK opens the image picker, then
 * dismisses. The dialog is read from the ObjectRef at click time.
 */
package app.format

import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * 读写权限申请对话框回调
 */
class PermissionDialogListener(val photoPermissionDialog: Ref.ObjectRef<CommonDialog>, val activity: FeedBackActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        photoPermissionDialog.element.dismiss()
    }

    override fun onOkClick() {
        // The picker is opened whether or not the storage permissions are now granted.
        activity.pickImages()
        photoPermissionDialog.element.dismiss()
    }
}
