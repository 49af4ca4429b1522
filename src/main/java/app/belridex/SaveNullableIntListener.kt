/*
 * On confirm, saves a constructor-supplied Int? through a blocking Realm write, then dismisses.
 * Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveNullableIntListener(val value: Int?, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        // A null value skips the save. A non-null value still needs to be above 0, so 0 or −5
        // writes nothing.
        value?.let {
            val userId = ComponentUtilsAliases.h()
            if (it > 0) {
                RealmDatabase.db.writeBlocking(HealthWriteAction(userId, it, 3))
            }
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
