/*
 * Handles the two buttons of a dial confirmation dialog: cancel only dismisses it, while OK runs a
 * blocking database write for the dial, refreshes the activity's list, loads the device's dials
 * into the adapter, then dismisses.
 */
package com.dradanor.orunningplus.function.dialSelect

import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import app.bluetooth2.DeviceHelper
import kotlin.jvm.internal.Ref
import app.lambdas.CallbackDispatcher

internal class DialDeleteListener(
    val dialogRef: Ref.ObjectRef<*>,
    val activity: DialCustomActivity,
    val dialModel: ZdDialModel
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        (dialogRef.element as CommonDialog).dismiss()
    }

    override fun onOkClick() {
        val bbinder = CallbackDispatcher(dialModel, 17)
        // The write blocks until done, so the reload below reads the updated data.
        RealmDatabase.db.writeBlocking(bbinder)

        activity.refreshDialList()
        val list = DeviceHelper.loadDialsForDevice() as List<ZdDialModel>
        activity.adapter?.setNewData(list)

        (dialogRef.element as CommonDialog).dismiss()
    }
}
