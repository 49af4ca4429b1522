/*
 * Button listener for the dialog that sends the user to system settings. Cancel only closes the
 * dialog, while OK opens this app's details page and then closes it.
 */
package permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * The dialog is held in a Ref.ObjectRef so the listener can exist before the dialog is stored into
 * it. Its element must be set before either button is clicked.
 */
class SettingsDialogListener(
    private val dialog: Ref.ObjectRef<CommonDialog>,
    private val activity: DiagnosticsSettingActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.element.dismiss()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + CommonUtils.getAppPackageName(AppContextHolder.getAppContext()))
        activity.startActivity(intent)
        dialog.element.dismiss()
    }
}
