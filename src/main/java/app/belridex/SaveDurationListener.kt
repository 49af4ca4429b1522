/*
 * On confirm, saves the activity's last SpO2 value through a blocking Realm write, then dismisses.
 * Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveDurationListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val spo2 = lastSpo2
            val userId = ComponentUtilsAliases.h()
            // A zero or negative reading writes nothing, but the dialog still closes.
            if (spo2 > 0) {
                RealmDatabase.db.writeBlocking(HealthWriteAction(userId, spo2, 3))
            }
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
