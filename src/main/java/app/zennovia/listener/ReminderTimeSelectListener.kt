package app.zennovia.listener

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener

/**
 * The reminder time wheels (hours, minutes) of the cycle screens. The picked positions become the
 * screen's reminder hour and minute and its "H:m" text, and the cycle row is written: kind 1 is
 * the pregnancy screen (FlagWriteBlock mode 2), any other kind the reminder screen
 * (MenstruationWriteAction mode 3). limit is the index the screen passes along (its default
 * position or its largest reminder day); it does not change the pick.
 */
class ReminderTimeSelectListener(
    val limit: Int,
    val activity: BaseActivity<*>,
    val hours: List<String>,
    val minutes: List<String>,
    val kind: Int
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val time = "${hours.getOrNull(options1) ?: options1}:${minutes.getOrNull(options2) ?: options2}"
        if (kind == 1) {
            val screen = activity as PhysiologyGoalsSettingPregnancyActivity
            // periodLength carries the hour and selectedIndex the minute, as FlagWriteBlock reads them.
            screen.periodLength = options1
            screen.selectedIndex = options2
            screen.remindTime = time
            screen.mBind.menstruationTypeView.text = time
            RealmDatabase.db.writeBlocking(FlagWriteBlock(screen, 2))
        } else {
            val screen = activity as PhysiologyGoalsSettingRemindActivity
            screen.reminderHour = options1
            screen.reminderMinute = options2
            screen.defaultRemindTime = time
            screen.mBind.k.text = time
            RealmDatabase.db.writeBlocking(MenstruationWriteAction(screen, 3))
        }
    }
}
