package remind

import android.app.Activity
import app.database.RealmDatabase
import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.manager.BleManagerProvider
import com.jieli.component.utils.ComponentUtils

/**
 * The add-text-reminder screen's reminder: its type (1 wake-up, 2 meeting, 3 sport, 4 eat,
 * 5 medicine, 6 sleep, 7 custom), text, time and repeat days. save stores it for the bound watch,
 * sends the watch its text reminders again and closes the screen.
 */
class RemindPresenter {
    var view: Any? = null

    private var remindType = 3
    private var remindContent = ""
    private var hour = 0
    private var minute = 0

    /** Repeat flags, 1 for on, indexed 0 Sunday to 6 Saturday. */
    private val repeat = IntArray(7)

    fun setRemindType(type: Int) {
        remindType = type
    }

    fun setRemindContent(content: String?) {
        remindContent = content ?: ""
    }

    /** Sets the time from its hour and minute as text ("7", "05"). */
    fun setTime(hour: String, minute: String) {
        this.hour = hour.trim().toIntOrNull() ?: 0
        this.minute = minute.trim().toIntOrNull() ?: 0
    }

    fun setSundayRepeat(on: Int) { repeat[0] = on }
    fun setMondayRepeat(on: Int) { repeat[1] = on }
    fun setTuesdayRepeat(on: Int) { repeat[2] = on }
    fun setWednesdayRepeat(on: Int) { repeat[3] = on }
    fun setThursdayRepeat(on: Int) { repeat[4] = on }
    fun setFridayRepeat(on: Int) { repeat[5] = on }
    fun setSaturdayRepeat(on: Int) { repeat[6] = on }

    fun getSundayRepeat(): Int = repeat[0]
    fun getMondayRepeat(): Int = repeat[1]
    fun getTuesdayRepeat(): Int = repeat[2]
    fun getWednesdayRepeat(): Int = repeat[3]
    fun getThursdayRepeat(): Int = repeat[4]
    fun getFridayRepeat(): Int = repeat[5]
    fun getSaturdayRepeat(): Int = repeat[6]

    /** The repeat days as bits, bit 0 Sunday to bit 6 Saturday. */
    fun repeatBits(): Int = repeat.foldIndexed(0) { day, bits, on -> if (on != 0) bits or (1 shl day) else bits }

    fun save() {
        val model = RemindTextModel().apply {
            bleMac = ComponentUtils.currentValue()
            type = remindType
            text = remindContent
            content = remindContent
            hour = this@RemindPresenter.hour
            minute = this@RemindPresenter.minute
            repeat = repeatBits()
            repeatDays = this@RemindPresenter.repeat.joinToString("")
            enabled = true
            isOpen = true
            isSynced = false
        }
        RealmDatabase.db.writeBlocking { copyToRealm(model) }
        BleManagerProvider.getInstance().pushRemindTextUpdate()
        (view as? Activity)?.finish()
    }
}
