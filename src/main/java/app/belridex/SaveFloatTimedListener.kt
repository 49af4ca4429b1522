/*
 * On confirm, saves a Float given to the constructor with the current time and day through a
 * blocking Realm write, then dismisses. No activity state is read or changed.
 */
package app.belridex

import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.manager.HealthRecordWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.util.Date
import kotlin.jvm.internal.Ref

class SaveFloatTimedListener(
    val value: Float,
    val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        val userId = ComponentUtilsAliases.h()
        // The time is wrapped in a Ref.ObjectRef because this HealthRecordWriter form takes a
        // holder.
        val timeRef = Ref.ObjectRef<Date>()
        val date = Date()
        timeRef.element = date
        val day = DateUtils.dateToInt(date)
        RealmDatabase.db.writeBlocking(HealthRecordWriter(userId, value, timeRef, day, 3))
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
