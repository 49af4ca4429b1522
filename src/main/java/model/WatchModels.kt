package model

/*
 * What BleWatchManager reads out of the watch's answers. Times are as the watch sends them.
 */

/** The user info the watch holds (command 66): bytes 1 to 4 of the answer. */
data class UserInfoData(val byte1: Int, val byte2: Int, val byte3: Int, val byte4: Int)

/** The sleep time window (command 51): on or off, from startHour:startMinute to endHour:endMinute. */
data class SleepPeriodModel(
    val isOn: Boolean,
    val startHour: Int,
    val endHour: Int,
    val startMinute: Int,
    val endMinute: Int,
)

/** The sit-too-long reminder window (command 38), in the same layout as the sleep window. */
data class LongSitRemindModel(
    val isOn: Boolean,
    val startHour: Int,
    val endHour: Int,
    val startMinute: Int,
    val endMinute: Int,
)

/** One stretch of sleep (command 68): its day, start and end, type (1–3) and state (0 light, 1 deep, 2 awake). */
data class SleepSegmentModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val type: Int,
    val sleepState: Int,
)

/** One heart-rate reading of the history (command 80): its time, the rate and the two values sent with it. */
data class HeartRateModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val heartRate: Int,
    val value2: Int,
    val value3: Int,
)
