/*
 * Handles the buttons of a naming dialog for a region map. Cancel only closes the dialog. OK
 * closes it, checks the typed name, and if the name passes, asks the activity to request a map
 * file for the given corners inside the activity's lifecycle coroutine scope.
 */
package com.dradanor.orunningplus.function.regionMap

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch
import res.StringRes

class RenameDialogClickListener(
    val dialog: CommonDialog,
    val activity: RegionMapChooseActivity,
    val corners: List<LatLng>,
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        // If the dialog has no edit text, Kotlin's nullable toString turns the name into the
        // four-letter string "null".
        val mapName = dialog.getEditText()?.text.toString()
        // The length limit is checked first, so a 21-character name shows only the length toast
        // and requests nothing.
        if (mapName.length > 20) {
            activity.showToast(activity.getString(StringRes.user_info_chage_message))
        } else if (mapName.isEmpty()) {
            activity.showToast(activity.getString(StringRes.cant_null))
        } else {
            activity.lifecycleScope.launch {
                activity.requestMapFile(
                    corners,
                    mapName
                )
            }
        }
    }
}
