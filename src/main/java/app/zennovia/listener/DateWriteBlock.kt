/*
 * Realm write block that saves a picked date on the activity's menstruation model as epoch
 * seconds. Mode 0 treats the date as the due date and also derives the last menstruation start 280
 * days earlier. Any other mode stores the date only as the last menstruation start.
 */
package app.zennovia.listener

import io.realm.kotlin.MutableRealm
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import java.util.Calendar
import java.util.Date

class DateWriteBlock(val activity: PhysiologyGoalsSettingPregnancyActivity,
                     val dateNew: Date,
                     val mode: Int
) : (MutableRealm) -> Unit? {
    override fun invoke(scope: MutableRealm): Unit? {
        return when (mode) {
            0 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.dueDate = dateNew.time / 1000
                    // A fresh Calendar is used, so dateNew itself is left unchanged by the 280-day
                    // shift.
                    val calendar = Calendar.getInstance()
                    calendar.time = dateNew
                    // 往前推40周
                    calendar.add(Calendar.DAY_OF_MONTH, -280)
                    val lMenstruationStartTime = calendar.time.time / 1000
                    it.lastMenstruationStart = lMenstruationStartTime
                }
            }

            else -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.lastMenstruationStart = dateNew.time / 1000
                }
            }
        }
    }

}
