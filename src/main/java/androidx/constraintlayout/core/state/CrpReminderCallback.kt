package androidx.constraintlayout.core.state

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo
import com.crrepa.ble.conn.callback.CRPDevicePeriodTimeCallback
import com.crrepa.ble.conn.callback.CRPDeviceSedentaryReminderCallback
import com.crrepa.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback
import com.dradanor.orunningplus.function.advanced.REMIND_DISTURB
import com.dradanor.orunningplus.function.advanced.REMIND_FIT_SITTING
import com.dradanor.orunningplus.function.advanced.REMIND_HEART_RATE
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * The app's answers to the CRP watch's reminder queries after a connect (CrpDeviceEventHandler),
 * in the package the minifier put it under. [kind] 8 is the sedentary reminder, 9 the do-not-disturb
 * window and 10 the timed heart-rate measuring; each is stored for [accountKey] as the reminder
 * switches are ("<account>_<REMIND_* key>"), the heart-rate interval as "<account>_heart_duration".
 */
class CrpReminderCallback(private val accountKey: String, private val kind: Int) : CRPDeviceSedentaryReminderCallback,
    CRPDevicePeriodTimeCallback, CRPDeviceTimingMeasureHeartRateCallback {

    override fun onSedentaryReminder(enable: Boolean) {
        if (kind == 8) SharedPrefsUtils.putBoolean(enable, accountKey + "_" + REMIND_FIT_SITTING)
    }

    /** The window counts as switched on when it is not empty (its start and end differ). */
    override fun onPeriodTime(period: Int, info: CRPPeriodTimeInfo) {
        if (kind != 9) return
        val on = info.startHour != info.endHour || info.startMinute != info.endMinute
        SharedPrefsUtils.putBoolean(on, accountKey + "_" + REMIND_DISTURB)
    }

    /** An interval of 0 means the watch does not measure on its own. */
    override fun onTimingMeasureHeartRate(interval: Int) {
        if (kind != 10) return
        SharedPrefsUtils.putBoolean(interval > 0, accountKey + "_" + REMIND_HEART_RATE)
        SharedPrefsUtils.putInt(interval, accountKey + "_heart_duration")
    }
}
