/*
 * On confirm, saves a constructor-supplied Int? through a blocking Realm write with code 1, then
 * dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.view.CommonDialog

class SaveNullableIntTypeOneListener(val value: Int?, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        // Only null is skipped. Zero and negative values are stored, unlike in the code-3 writer.
        value?.let {
            val userId = ComponentUtilsAliases.h()
            RealmDatabase.db.writeBlocking(HealthWriteAction(it, userId, 1))
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
