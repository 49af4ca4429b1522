package com.dradanor.orunningplus.function.dialNewDesign

import androidx.lifecycle.lifecycleScope
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

/**
 * The custom dial screen's push confirmation: OK closes it, gives a new design its id, shows the progress and
 * builds and sends the dial file (generateDialFile for the screen's dialId); Cancel only closes it.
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
        // A new design gets its id on its first push, as the kids' designer's push does (SaveDialPreviewListener):
        // the time in 16 s steps with bit 31 set, never -1.
        if (activity.dialId == -1L) activity.dialId = ((System.currentTimeMillis() / 1000) shr 4) or 0x80000000L
        activity.progressDialog?.show()
        activity.lifecycleScope.launch { activity.delayedLoad() }
    }
}
