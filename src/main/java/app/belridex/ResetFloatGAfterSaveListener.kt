/*
 * On confirm, saves the activity's last blood glucose value with the current time and day through
 * a blocking Realm write. It then closes the dialog and zeroes bodyCompositionValue. Cancel only
 * dismisses.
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

class ResetFloatGAfterSaveListener(val activity: BelriDexActivity, val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.apply {
            val glucose = lastBloodGlucose
            val userId = ComponentUtilsAliases.h()
            // HealthRecordWriter receives the time inside a Ref.ObjectRef holder rather than as a
            // plain Date.
            val timeRef = Ref.ObjectRef<Date>()
            val date = Date()
            timeRef.element = date
            val day = DateUtils.dateToInt(date)
            RealmDatabase.db.writeBlocking(HealthRecordWriter(userId, glucose, timeRef, day, 3))
        }
        dialog.dismiss()
        // Only bodyCompositionValue is zeroed here, and lastBloodGlucose keeps its value.
        activity.bodyCompositionValue = 0f
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
