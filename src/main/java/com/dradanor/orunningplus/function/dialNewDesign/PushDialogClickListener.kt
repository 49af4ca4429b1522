package com.dradanor.orunningplus.function.dialNewDesign

import androidx.lifecycle.lifecycleScope
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

/**
 * The custom dial screen's push confirmation: OK closes it, shows the progress and builds and
 * sends the dial file (generateDialFile for the screen's dialId); Cancel only closes it.
 */
class PushDialogClickListener(
    private val dialog: CommonDialog,
    private val activity: CustomDialActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        activity.progressDialog?.show()
        activity.lifecycleScope.launch { activity.delayedLoad() }
    }
}
