/*
 * On confirm, saves the activity's last HRV value through a blocking Realm write, then dismisses.
 * Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveFieldOListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val hrv = lastHrvValue
            val userId = ComponentUtilsAliases.h()
            // lastHrvValue is left as is, so confirming again writes the same value again.
            RealmDatabase.db.writeBlocking(HealthWriteAction(hrv, userId, 2))
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
