package app.reminder

import timesetting.TimeRangeItem
import board.res.R
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

/** Type 17's heart rate choices, keeping the interval choices they stand in for in fourthList. */
private class HeartRates(val intervals: ArrayList<String>) : ArrayList<String>()

class RangeClickHandler(val activity: ReminderSetNewActivity, val kind: Int) :
    Function2<Int, TimeRangeItem, Unit> {

    companion object {
        private const val KEY_END_TIME = "onEndTimeRangeClick"
        private const val KEY_INTERVAL = "onIntervalRangeClick"
        private const val KEY_START_TIME = "onStartTimeRangeClick"
    }

    override fun invoke(position: Int, data: TimeRangeItem) {
        when (kind) {
            // Every branch stores data.type, data and position on the presenter before the screen
            // opens the picker, so the picker's result is written to that row.
            0 -> { //提醒间隔
                var presenter = activity.presenter
                presenter.setTime = data.type
                presenter.config = data
                presenter.position = position
                GeoLogUtils.logDebugTagged(KEY_INTERVAL, "点击了第 $position 项，当前时间段：$data")
                var timeUnit = OSportApplication.context.getString(R.string.remind_interval)

                // Type 17 shows its heart rates in fourthList, where the pick reads them. Every
                // other type gets the interval choices back that they stand in for.
                (presenter.fourthList as? HeartRates)?.let { presenter.fourthList = it.intervals }
                if (data.type == 17) {
                    timeUnit = OSportApplication.context.getString(R.string.max_heartrate)
                    // (220 * 0.7).toInt() is 154, so the list holds the 67 strings "154" through
                    // "220".
                    val minHeartRate = (220 * 0.7).toInt()
                    val maxHeartRate = 220
                    // 生成区间
                    presenter.fourthList = HeartRates(presenter.fourthList)
                    for (i in minHeartRate..maxHeartRate) {
                        presenter.fourthList.add(i.toString())
                    }
                }

                // The unit suffix is left empty only when deviceMac equals "DEVICE_OPLAYER".
                val minutes = if (presenter.deviceMac == "DEVICE_OPLAYER") "" else OSportApplication.context.getString(R.string.minuteshort)


                // The value after the null argument is chosen per data.type. Types not listed fall
                // back to type 1's interval, and type 17 always passes 0.
                activity.showOptionsPicker(timeUnit, presenter.intervalCode, data.type, presenter.fourthList, null, when (data.type) {
                    1 -> presenter.intervalType1
                    6 -> presenter.intervalType6
                    13 -> presenter.intervalType13
                    12 -> presenter.intervalType12
                    11 -> presenter.intervalType11
                    15 -> presenter.intervalType15
                    17 -> 0 //心率
                    0 -> presenter.intervalType0
                    2 -> presenter.intervalType2
                    else -> presenter.intervalType1
                }, 0, "", minutes)
            }
            // Start and end differ only in title, code and the index getters. The hour and minute
            // lists are shared.
            1 -> { //开始时间
                var presenter = activity.presenter
                presenter.setTime = data.type
                presenter.config = data
                presenter.position = position
                GeoLogUtils.logDebugTagged(KEY_START_TIME, "点击了第 $position 项，当前时间段：$data")
                val timeUnit = OSportApplication.context.getString(R.string.time_unit_h)
                val minuteshort = OSportApplication.context.getString(R.string.minuteshort)
                activity.showOptionsPicker(OSportApplication.context.getString(R.string.remind_star), presenter.startCode, data.type, presenter.secondList, presenter.thirdList, presenter.getStartHour(data.type), presenter.getStartMinute(data.type), timeUnit, minuteshort)

            }
            else -> { //结束时间
                var presenter = activity.presenter
                presenter.setTime = data.type
                presenter.config = data
                presenter.position = position
                GeoLogUtils.logDebugTagged(KEY_END_TIME, "点击了第 $position 项，当前时间段：$data")
                val timeUnit = OSportApplication.context.getString(R.string.time_unit_h)
                val minuteshort = OSportApplication.context.getString(R.string.minuteshort)
                activity.showOptionsPicker(OSportApplication.context.getString(R.string.remind_end), presenter.endCode, data.type, presenter.secondList, presenter.thirdList, presenter.getEndHour(data.type), presenter.getEndMinute(data.type), timeUnit, minuteshort)
            }
        }
    }
}
