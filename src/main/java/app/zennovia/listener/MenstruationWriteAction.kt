/*
 * Applies one field change, chosen by mode, to the live copy of the activity's menstruation model
 * inside a Realm write, taking the new value from the activity's current fields.
 */
package app.zennovia.listener

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity

// Updates the latest copy of the activity's model inside a write transaction; null when it no longer exists.
class MenstruationWriteAction(
    private val activity: PhysiologyGoalsSettingRemindActivity,
    private val mode: Int,
) : Function1<io.realm.kotlin.MutableRealm, Unit?> {
    override fun invoke(realm: io.realm.kotlin.MutableRealm): Unit? {
        realm.findLatest(activity.menstruationModel)?.apply {
            // Modes 0 and 6 turn the reminder on, while mode 1 and any unknown mode turn it off.
            // Mode 4 copies selectedPeriodDays into periodLength, and mode 5 copies
            // selectedPeriodLength into reminderDay.
            when (mode) {
                0 -> {
                    remind = true
                }

                1 -> {
                    remind = false
                }

                2 -> {
                    cycleLength = activity.selectedCycleLength
                }

                3 -> {
                    remindTime = activity.defaultRemindTime
                    reminderHour = activity.reminderHour
                    reminderMinute = activity.reminderMinute
                }

                4 -> {
                    periodLength = activity.selectedPeriodDays
                }

                5 -> {
                    reminderDay = activity.selectedPeriodLength
                }

                6->{
                    remind = true
                }

                else -> {
                    remind = false
                }
            }
        } ?: return null
        return Unit
    }

}
