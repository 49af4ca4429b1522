/*
 * Handles the location dialog's buttons. Cancel only closes it, while OK starts a permission
 * request whose settings redirect and result both go to SportPermissionCallback, then closes the
 * dialog.
 */
package app.sport

import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.view.CommonDialog
import permission.PermissionRequester

class LocationPermissionClickListener(
    @JvmField val activity: LimitStartSportTypeActivity,
    @JvmField val permissions: Array<String>,
    @JvmField val dialog: CommonDialog
): CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        val request = PermissionRequester.with(activity).permissions(permissions.toList())
        // Registers the settings callback on the builder, then starts the request
        request.onForwardToSettings(SportPermissionCallback(activity))
        // Each callback role gets its own SportPermissionCallback instance, both tied to the same
        // activity.
        request.request(SportPermissionCallback(activity))
        dialog.dismiss()
    }

}
