/*
 * Handles the storage reminder dialog's buttons: OK opens the wallpaper picker, and both buttons
 * dismiss the dialog held in the shared reference, which must be set before a button is clicked.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class WallpaperPermissionDialogListener(dialogRef: Ref.ObjectRef<CommonDialog>, fragment: WallpaperFragment) : CommonDialog.OnClickBottomListener {
    private val dialogRef: Ref.ObjectRef<CommonDialog>
    private val fragment: WallpaperFragment

    init {
        this.dialogRef = dialogRef
        this.fragment = fragment
    }

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        fragment.chooseWallpaper()
        dialogRef.element.dismiss()
    }

}
