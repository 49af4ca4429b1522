/*
 * Handles the buttons of the dialog that asks for a permission. Cancel only dismisses the dialog.
 * OK opens the app's details page in system settings and then dismisses it. The dialog comes
 * through a Ref.ObjectRef, because the caller creates this listener before attaching it and fills
 * the reference with the dialog first.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class PermissionDialogListener(dialogRef: Ref.ObjectRef<CommonDialog?>, activity: SportSelectModelActivity) : CommonDialog.OnClickBottomListener {

    private val dialogRef : Ref.ObjectRef<CommonDialog?>
    private val activity : SportSelectModelActivity

    init {
        this.dialogRef = dialogRef
        this.activity = activity
    }

    override fun onCancelClick() {
        // element must be set before any click, or the !! throws a NullPointerException.
        dialogRef.element!!.dismiss()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // This builds a "package:<name>" URI, which points ACTION_APPLICATION_DETAILS_SETTINGS at
        // this app's own settings page.
        intent.data =
            Uri.parse("package:" + DateUtils.getPackageName(AppContextHolder.getAppContext()))
        activity.startActivity(intent)
        dialogRef.element!!.dismiss()
    }

}
