/*
 * Realm write block that stores the date held by the given Calendar as the menstruation model's
 * due date and derives the last menstruation start 280 days (40 weeks) earlier. Both values are
 * epoch seconds. findLatest supplies the writable copy of the model inside the write transaction,
 * and the same steps run for every mode.
 */
package app.zennovia.listener

import io.realm.kotlin.MutableRealm
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import java.util.Calendar

class CycleWriteBlock(val activity: PhysiologyGoalsSettingPregnancyActivity,
                      val calendar: Calendar,
                      val mode: Int) : (MutableRealm) -> Unit? {
    override fun invoke(scope: MutableRealm): Unit? {
        return when (mode) {
            0
                    -> {
                // When findLatest yields null, nothing is written and the block returns null.
                scope.findLatest(activity.menstruationModel)?.let {
                    it.dueDate = calendar.time.time / 1000
                    // 往前推40周
                    calendar.add(Calendar.DAY_OF_MONTH, -280)
                    val lMenstruationStartTime = calendar.time.time / 1000
                    it.lastMenstruationStart = lMenstruationStartTime
                }
            }

            else -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.dueDate = calendar.time.time / 1000
                    // 往前推40周
                    calendar.add(Calendar.DAY_OF_MONTH, -280)
                    val lMenstruationStartTime = calendar.time.time / 1000
                    it.lastMenstruationStart = lMenstruationStartTime
                }
            }
        }
    }
}
