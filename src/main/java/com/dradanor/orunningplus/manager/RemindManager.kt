package com.dradanor.orunningplus.manager

import app.database.RealmDatabase
import bean.AlarmRecordExtended
import com.dradanor.db.model.RemindTextModel
import com.jieli.component.utils.ComponentUtilsAliases

/** Keeps the text reminders (text alarms) of the current watch in step with what it reports. */
object RemindManager {

    /**
     * Replaces the stored text reminders of the current watch with the ones it reported. Each item
     * is an AlarmRecordExtended whose repeat is the watch's bit text, day 0 first ("1010100" plus
     * "0"); it is stored as the day mask the app sends back (bit i = day i).
     */
    @JvmStatic
    fun saveTextReminds(reminds: List<*>) {
        val mac = ComponentUtilsAliases.h()
        if (mac.isEmpty()) return
        RealmDatabase.db.writeBlocking {
            delete(query(RemindTextModel::class, "bleMac == $0", mac).find())
            for (item in reminds) {
                val remind = item as? AlarmRecordExtended ?: continue
                copyToRealm(RemindTextModel().apply {
                    bleMac = mac
                    text = remind.text
                    enabled = remind.enabled
                    hour = remind.hour.toInt() and 0xff
                    minute = remind.minute.toInt() and 0xff
                    repeat = repeatMask(remind.repeat)
                    type = remind.type.toInt()
                    isSynced = true
                })
            }
        }
    }

    // "1010100" + "0" -> 0b0010101: character i set means bit i set.
    private fun repeatMask(repeat: Any?): Int {
        val bits = repeat as? String ?: return (repeat as? Number)?.toInt() ?: 0
        var mask = 0
        for (i in 0 until minOf(bits.length, 8)) {
            if (bits[i] == '1') mask = mask or (1 shl i)
        }
        return mask
    }
}
