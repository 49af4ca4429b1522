package app.jaldelor

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorBackgroundActivity
import com.dradanor.orunningplus.view.CommonDialog

/**
 * The storage-permission dialog of the quote background screen: OK opens this app's page in the
 * system settings, where the permission is granted by hand; both buttons close the dialog.
 */
class BackgroundDialogListener(val dialog: CommonDialog, val activity: JaldeLorBackgroundActivity) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
