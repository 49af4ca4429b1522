/*
 * On confirm, saves a constructor-supplied Float with the current date and day through a blocking
 * Realm write, then dismisses. Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.util.Date

class SaveFloatValueListener(
    val value: Float,
    val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        val userId = ComponentUtilsAliases.h()
        val date = Date()
        val day = DateUtils.dateToInt(date)
        // The argument order is (id, Date, value, day, 2), which is the same plain-Date form used
        // for temperature.
        RealmDatabase.db.writeBlocking(HealthRecordWriter(userId, date, value, day, 2))
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
