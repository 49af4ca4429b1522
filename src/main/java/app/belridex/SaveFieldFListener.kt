/*
 * On confirm, saves the activity's last stress value in a blocking Realm write, then dismisses.
 * Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveFieldFListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val stress = lastStressValue
            val userId = ComponentUtilsAliases.h()
            // The value comes before the user id here, with code 1. There is no positivity check,
            // so 0 is stored.
            RealmDatabase.db.writeBlocking(HealthWriteAction(stress, userId, 1))
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
