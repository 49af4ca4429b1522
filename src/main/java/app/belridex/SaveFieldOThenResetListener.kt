/*
 * On confirm, saves the activity's last HRV value through a blocking Realm write, clears that
 * value, then dismisses. Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveFieldOThenResetListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val hrv = lastHrvValue
            val userId = ComponentUtilsAliases.h()
            RealmDatabase.db.writeBlocking(HealthWriteAction(hrv, userId, 2))
            // Inside apply, this sets the activity's field. The write has already received the old
            // value through hrv.
            lastHrvValue = 0
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
