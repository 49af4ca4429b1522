/*
 * Bridges the storage-permission prompt's two buttons: OK opens the photo picker on
 * UserPhotoFragment, and Cancel only closes the dialog.
 */
package app.welcome

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * dialogRef is read only at click time, so by then it must hold the dialog that is on screen.
 */
class PhotoPermissionDialogListener(
    val dialogRef: Ref.ObjectRef<CommonDialog>,
    val fragment: UserPhotoFragment
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        fragment.openPhotoPicker()
        dialogRef.element.dismiss()
    }
}
