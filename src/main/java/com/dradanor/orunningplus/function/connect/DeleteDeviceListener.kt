/*
 * Handles the buttons of the delete-device dialog: OK deletes the selected device in a blocking
 * Realm transaction, then shows the progress dialog, which dismissRunnable closes after 20000 ms.
 */
package com.dradanor.orunningplus.function.connect

import com.dradanor.orunningplus.manager.ManagerHolder
import app.database.RealmDatabase

class DeleteDeviceListener(
    val dialog: com.dradanor.orunningplus.view.CommonDialog,
    val device: com.dradanor.db.model.DeviceInfoManageModel?,
    val activity: com.dradanor.orunningplus.function.connect.MySmartDevicesActivity,
    val selectedRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) : com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }
    
    override fun onOkClick() {
        // With a null device nothing is deleted, but the progress dialog still appears.
        device?.let { selected ->
            ManagerHolder.getUserManager().resetDeviceIfConnected()
            // Closes the dialog early when the connection is still up after the reset.
            if (ManagerHolder.getUserManager().isConnected()) {
                dialog.dismiss()
            }
            // writeBlocking completes the delete transaction on the calling thread before the
            // progress dialog is shown.
            RealmDatabase.db.writeBlocking(DeleteDeviceTransaction(selected, activity, selectedRef))
        }

        activity.progressDialog?.let {
            // Neither the dialog nor a second dismiss timer is added while it is already showing.
            if (!it.isShowing) {
                activity.progressDialog?.show()
                activity.mainHandler.postDelayed(activity.dismissRunnable, 20000L)
            }
        }
        // Runs on every path, so the dialog may be dismissed twice.
        dialog.dismiss()
    }
}
