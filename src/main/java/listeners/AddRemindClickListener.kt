package listeners

import android.view.View
import app.database.RealmDatabase
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.RemindRealmAction
import com.dradanor.orunningplus.utils.AppLogger
import com.jieli.component.utils.ComponentUtils

/**
 * The limit add-reminder screen's buttons: 16 (back) closes the screen, 17 (confirm) stores the
 * reminder and closes it; 0 and 9 (the Sunday and Monday rows) and 18 (the text button) only log
 * their code: no first-commit code shows what those rows open.
 */
class AddRemindClickListener(val activity: AddLimitRemindActivity, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            16 -> activity.finish()
            17 -> save()
            else -> AppLogger.logDebug("AddLimitRemindActivity button $code: no action is known for it")
        }
    }

    /**
     * Stores the reminder for the current watch as the other add screen does: the presenter's type
     * and "HH:mm" time, the seven repeat flags as the '1'/'0' string initData reads (index 0
     * Sunday), switched on; an edited reminder was removed in initData, so this saves it anew. The
     * connected watch gets it.
     */
    private fun save() {
        val hhmm = activity.mPresenter.timeText.split(":")
        val days = with(activity) { listOf(repeatDay0, repeatDay1, repeatDay2, repeatDay3, repeatDay4, repeatDay5, repeatDay6) }
        val model = RemindModel().apply {
            bleMac = ComponentUtils.currentValue()
            type = activity.mPresenter.remindType
            hour = hhmm.getOrNull(0)?.toIntOrNull() ?: 0
            minute = hhmm.getOrNull(1)?.toIntOrNull() ?: 0
            startHour = hour
            startMinute = minute
            repeatDays = days.joinToString("") { if (it) "1" else "0" }
            repeat = days.foldIndexed(0) { day, bits, on -> if (on) bits or (1 shl day) else bits }.toString()
            isOpen = true
            enabled = true
        }
        RealmDatabase.db.writeBlocking(RemindRealmAction(model, 3))
        BleDeviceManager.instance.currManager?.saveReminds(listOf(model))
        activity.finish()
    }
}
