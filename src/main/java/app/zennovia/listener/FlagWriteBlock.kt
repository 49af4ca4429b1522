/*
 * Realm write block whose mode selects one field update on the activity's menstruation model.
 * Modes 0 and 4 set firstPregnancy; mode 1 and any unlisted mode clear it. Mode 2 copies the
 * reminder settings from the activity, and mode 3 sets the due date to the current time in
 * seconds. Every branch writes nothing and yields null when findLatest finds no model.
 */
package app.zennovia.listener

import io.realm.kotlin.MutableRealm
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import app.helpers.SharedHelpers

class FlagWriteBlock(val activity: PhysiologyGoalsSettingPregnancyActivity,
                     val mode: Int) : (MutableRealm) -> Unit? {
    override fun invoke(scope: MutableRealm) : Unit? {
        return when (mode) {
            0 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.firstPregnancy = true
                }
            }

            1 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.firstPregnancy = false
                }
            }

            2 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    // reminderHour and reminderMinute hold the wheel indexes that the
                    // reminder-time picker reads back into periodLength and selectedIndex.
                    it.remindTime = activity.remindTime
                    it.reminderHour = activity.periodLength
                    it.reminderMinute = activity.selectedIndex
                }
            }

            3 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.dueDate = SharedHelpers.nowMillis() / 1000
                }
            }

            4 -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.firstPregnancy = true
                }
            }

            else -> {
                scope.findLatest(activity.menstruationModel)?.let {
                    it.firstPregnancy = false
                }
            }
        }
    }
}
