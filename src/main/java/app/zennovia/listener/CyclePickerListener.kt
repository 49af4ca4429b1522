/*
 * Handles a confirmed wheel selection in four steps: it parses the chosen entry as a day count and
 * stores it on the activity, then updates the matching label. It then persists the value through a
 * blocking Realm write and posts an "event_change_menstrual_cycle" event. The pair of mode and
 * value picks the setting. Mode 0 with maxReminderDay sets the period length, and mode 0 with
 * minReminderDay sets the reminder day. Any other mode with minReminderDay sets the cycle length,
 * and any other pair does nothing.
 */
package app.zennovia.listener

import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityPhysiologyGoalsSettingRemindBinding
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.EventBus
import res.StringRes

class CyclePickerListener(
    private val value: Int, private val activity: PhysiologyGoalsSettingRemindActivity,
    private val options: ArrayList<String>?, private val mode: Int
) : OnOptionsSelectListener {
    /**
     * options1 indexes the first wheel, so a null options list or an entry that is not an integer
     * throws here.
     */
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        when (mode) {
            0 -> {
                if (value == activity.maxReminderDay) {
                    // The activity field has to be set before the write, because
                    // MenstruationWriteAction reads selectedPeriodDays when the transaction runs.
                    activity.selectedPeriodDays = options!![options1].toInt()
                    (activity.mBind as ActivityPhysiologyGoalsSettingRemindBinding).tvPeriodDays
                        .text = activity.selectedPeriodDays.toString() + activity.daysUnit
                    RealmDatabase.db.writeBlocking(MenstruationWriteAction(activity, 4))
                    val event = EventMessage()
                    event.type = "event_change_menstrual_cycle"
                    EventBus.getDefault().post(event)
                } else if (value == activity.minReminderDay) {
                    activity.selectedPeriodLength = options!![options1].toInt()
                    (activity.mBind as ActivityPhysiologyGoalsSettingRemindBinding).tvMenstrualFirst
                        .text = OSportApplication.contextHolder.getString(StringRes.zennoVia_homeDetail_physiologicalMenstrualFirst).replace("%s", activity.selectedPeriodLength.toString())
                    RealmDatabase.db.writeBlocking(MenstruationWriteAction(activity, 5))
                    val event = EventMessage()
                    event.type = "event_change_menstrual_cycle"
                    EventBus.getDefault().post(event)
                }
            }

            else -> {
                if (value == activity.minReminderDay) {
                    activity.selectedCycleLength = options!![options1].toInt()
                    (activity.mBind as ActivityPhysiologyGoalsSettingRemindBinding).tvCycleLength
                        .text = activity.selectedCycleLength.toString() + activity.daysUnit
                    RealmDatabase.db.writeBlocking(MenstruationWriteAction(activity, 2))
                    // The reminder is scheduled only during first-time setup, after the new cycle
                    // length has been committed.
                    if (activity.isFirstSetting) {
                        activity.scheduleMenstruationReminder()
                    }
                    val event = EventMessage()
                    event.type = "event_change_menstrual_cycle"
                    EventBus.getDefault().post(event)
                }
            }
        }
    }
}
