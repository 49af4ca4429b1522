package app.reminder

import timesetting.TimeRangeItem
import board.res.R
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

class RangeClickHandler(val activity: ReminderSetNewActivity, val kind: Int) :
    Function2<Int, TimeRangeItem, Unit> {

    companion object {
        private const val KEY_END_TIME = "onEndTimeRangeClick"
        private const val KEY_INTERVAL = "onIntervalRangeClick"
        private const val KEY_START_TIME = "onStartTimeRangeClick"
    }

    override fun invoke(position: Int, data: TimeRangeItem) {
        when (kind) {
            // Every branch stores data.type, data and position on the presenter before opening the
            // picker, so the state is updated even when getEndHour is null and nothing is shown.
            0 -> { //提醒间隔
                var presenter = activity.presenter
                presenter.setTime = data.type
                presenter.config = data
                presenter.position = position
                GeoLogUtils.logDebugTagged(KEY_INTERVAL, "点击了第 $position 项，当前时间段：$data")
                var timeUnit = OSportApplication.context.getString(R.string.remind_interval)

                // Only type 17 replaces fourthList. Every other type reuses whatever list the
                // presenter already holds.
                if (data.type == 17) {
                    timeUnit = OSportApplication.context.getString(R.string.max_heartrate)
                    // (220 * 0.7).toInt() is 154, so the list holds the 67 strings "154" through
                    // "220".
                    val minHeartRate = (220 * 0.7).toInt()
                    val maxHeartRate = 220
                    // 生成区间
                    presenter.fourthList = ArrayList()
                    for (i in minHeartRate..maxHeartRate) {
                        presenter.fourthList.add(i.toString())
                    }
                }

                // The unit suffix is left empty only when deviceMac equals "DEVICE_OPLAYER".
                val minutes = if (presenter.deviceMac == "DEVICE_OPLAYER") "" else OSportApplication.context.getString(R.string.minuteshort)


                // The value after the null argument is chosen per data.type. Types not listed fall
                // back to maxCount, the same as type 1, and type 17 always passes 0.
                presenter.getEndHour?.P(timeUnit, presenter.getStartHour, data.type, presenter.fourthList, null, when (data.type) {
                    1 -> presenter.maxCount
                    6 -> presenter.type6Interval
                    13 -> presenter.type13Interval
                    12 -> presenter.type12Interval
                    11 -> presenter.type11Interval
                    15 -> presenter.type15Interval
                    17 -> 0 //心率
                    0 -> presenter.minValue
                    2 -> presenter.type2Interval
                    else -> presenter.maxCount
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
                presenter.getEndHour?.P(OSportApplication.context.getString(R.string.remind_star), presenter.startCode, data.type, presenter.secondList, presenter.thirdList, presenter.getStartHourIndex(data.type), presenter.getStartMinuteIndex(data.type), timeUnit, minuteshort)

            }
            else -> { //结束时间
                var presenter = activity.presenter
                presenter.setTime = data.type
                presenter.config = data
                presenter.position = position
                GeoLogUtils.logDebugTagged(KEY_END_TIME, "点击了第 $position 项，当前时间段：$data")
                val timeUnit = OSportApplication.context.getString(R.string.time_unit_h)
                val minuteshort = OSportApplication.context.getString(R.string.minuteshort)
                presenter.getEndHour?.P(OSportApplication.context.getString(R.string.remind_end), presenter.endCode, data.type, presenter.secondList, presenter.thirdList, presenter.getEndHourIndex(data.type), presenter.getEndMinuteIndex(data.type), timeUnit, minuteshort)
            }
        }
    }
}
