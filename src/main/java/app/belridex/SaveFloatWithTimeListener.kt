/*
 * On confirm, saves the activity's last blood glucose value with the current time and day through
 * a blocking Realm write. It then dismisses and zeroes lastBloodGlucose. Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.util.Date
import kotlin.jvm.internal.Ref

class SaveFloatWithTimeListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val glucose = lastBloodGlucose
            val userId = ComponentUtilsAliases.h()
            val timeRef = Ref.ObjectRef<Date>()
            val date = Date()
            timeRef.element = date
            val day = DateUtils.dateToInt(date)
            RealmDatabase.db.writeBlocking(HealthRecordWriter(userId, glucose, timeRef, day, 3))
        }
        dialog.dismiss()
        // The value is cleared only after the write, so a second confirm stores 0.
        activity.lastBloodGlucose = 0f
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
