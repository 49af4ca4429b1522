/*
 * Receives dates from the pregnancy date pickers and state changes from the first-pregnancy
 * switch. Each change is written to Realm through writeBlocking, and then the activity is updated.
 * For dates, mode 0 handles a due date and any other mode a last menstruation start; the switch
 * path ignores mode.
 */
package app.zennovia.listener

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnTimeSelectListener
import com.suke.widget.SwitchButton
import event.EventMessage
import app.callbacks.EventBus
import switches.SwitchCheckedListener
import java.util.Date

class PregnancyPickerListener(val activity: PhysiologyGoalsSettingPregnancyActivity, val mode: Int) :
    OnTimeSelectListener,
    SwitchCheckedListener {

    override fun onTimeSelect(dateNew: Date, v: View?) {
        when (mode) {
            0 -> {
                RealmDatabase.db.writeBlocking(DateWriteBlock(activity, dateNew, 0))
                activity.apply {
                    // The labels are refreshed from the StoredSettings dueDate, not from the value
                    // just written to Realm, and are left as they are when that stored value is 0.
                    val sTime = StoredSettings.getInstance().getMenstruationModel().dueDate
                    if (sTime != 0L) {
                        mBind.pb.text = formatDate(Date(sTime * 1000L))
                        mBind.reminderTime.text = formatDate(Date(sTime * 1000L))
                    }
                }
            }

            else -> {
                RealmDatabase.db.writeBlocking(DateWriteBlock(activity, dateNew, 1))
                activity.refreshDates()
            }
        }
    }

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        if (isChecked) {
            activity.isFirstPregnancy = true
            RealmDatabase.db.writeBlocking(FlagWriteBlock(activity, 0))
            // Both switch states store 2 under MENSTRUAL_CYCLE_SETTING and post
            // event_change_pregnancy; only the firstPregnancy value written differs.
            SharedPrefsUtils.putValue(2, "MENSTRUAL_CYCLE_SETTING")
            EventBus.getDefault().post(EventMessage().apply { action = "event_change_pregnancy" })
        } else {
            activity.isFirstPregnancy = false
            RealmDatabase.db.writeBlocking(FlagWriteBlock(activity, 1))
            SharedPrefsUtils.putValue(2, "MENSTRUAL_CYCLE_SETTING")
            EventBus.getDefault().post(EventMessage().apply { action = "event_change_pregnancy" })
        }
    }

}
