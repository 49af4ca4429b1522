/*
 * Handles the settings dialog's buttons. Cancel closes it, while OK opens this app's system
 * details settings page, where denied permissions can be granted by hand, then closes the dialog.
 */
package app.sport

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class PermissionSettingsClickListener(
    @JvmField val dialog: CommonDialog,
    @JvmField val activity: LimitStartSportTypeActivity
): CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a URI of the form package:<name> from the package name that DateUtils.appUtils
        // returns for the app context.
        intent.data = Uri.parse("package:" + DateUtils.appUtils.getAppPackageName(AppContextHolder.getAppContext()))
        activity.startActivity(intent)
        dialog.dismiss()
    }

}
