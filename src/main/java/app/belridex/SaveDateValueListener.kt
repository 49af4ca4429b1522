/*
 * On confirm, stores the activity's last temperature with the current date and day in a blocking
 * Realm write, then dismisses. Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.util.Date

class SaveDateValueListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val temperature = lastTemperature
            val userId = ComponentUtilsAliases.h()
            val date = Date()
            val day = DateUtils.dateToInt(date)
            // This writer takes a plain Date in second position and the code 2, unlike the glucose
            // writers, which pass a Ref holder and 3.
            RealmDatabase.db.writeBlocking(HealthRecordWriter(userId, date, temperature, day, 2))
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
