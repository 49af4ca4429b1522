/*
 * Handles the two buttons of a delete-confirmation dialog on the smart-devices screen: Cancel only
 * closes it, while OK either resets the device and refreshes the list, or runs a Realm write for
 * the given device, depending on whether the name held in nameRef equals expectedName.
 */
package com.dradanor.orunningplus.function.connect

import androidx.lifecycle.lifecycleScope
import com.dradanor.orunningplus.manager.ManagerHolder
import app.database.RealmDatabase
import app.dispatch.RealmWriteAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDeleteListener(
    val dialog: com.dradanor.orunningplus.view.CommonDialog,
    val expectedName: String,
    val nameRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val activity: com.dradanor.orunningplus.function.connect.MySmartDevicesActivity,
    val device: com.dradanor.db.model.DeviceInfoManageModel?
) : com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }
    override fun onOkClick() {
        // Exact string equality, so a name that differs only in case or spacing takes the database
        // branch.
        if (expectedName == nameRef.element) {
            ManagerHolder.getUserManager().resetDevice()
            // Launching on Dispatchers.Main queues refreshDevices to run after this method
            // returns, so the notifyDataSetChanged below runs first.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                refreshDevices(activity)
            }
        } else {
            // writeBlocking runs the write on the calling thread before the dialog is dismissed.
            RealmDatabase.db.writeBlocking(RealmWriteAction(
                7,
                device,
                activity
            ))
        }
        dialog.dismiss()
        activity.mMySmartDeviceAdapter.notifyDataSetChanged()
    }
}
