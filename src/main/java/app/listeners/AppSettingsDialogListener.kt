/*
 * Handles the two buttons of a permission dialog reached through a shared reference. Cancel only
 * closes it, while OK opens the system app-details settings page for this app and then closes it.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class AppSettingsDialogListener(private val dialogRef: Ref.ObjectRef<CommonDialog>, private val fragment: StartSportFragment) :
    CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI picks which app's details page opens, and the package name is taken
        // from the application instance.
        intent.data = Uri.parse("package:${DateUtils.getAppPackageName(OSportApplication.instance())}")
        fragment.startActivity(intent)
        dialogRef.element.dismiss()
    }

}
