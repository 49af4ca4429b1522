// Part of the device stand-ins (no watch SDK is served): the Manridy (MRD) watch's side of its link, played by the
// simulated watch (SimulatedWatch hands it the packets that start with 0xFC). The app writes the Manridy SDK
// stand-in's command packets (com.manridy.sdk_mrd2019.MrdSend: 0xFC, command id, argument count, 4-byte arguments);
// the watch answers in the form that stand-in's MrdRead parses (0xFD, the answer kind's ordinal in MrdReadEnum, then
// key=value pairs separated by ';'), with the keys the app's parser reads (MessageHandler, message 1003), from the
// simulated watch's own values. What the watch has no values for (blood pressure, oxygen, temperature, stress) it
// answers with no records.
package stubs

import com.manridy.sdk_mrd2019.read.MrdReadEnum
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object MrdWatchFrames {
    /** Records the watch sends after its first answer, oldest first. */
    private val sent = java.util.ArrayDeque<ByteArray>()

    /** The watch's timed temperature measurement, as last set (0x0A) and reported (0x0C). */
    @JvmField var tempTimingOn = false
    @JvmField var tempTimingMinutes = 60

    /**
     * The watch's answer to the app's packet [frame], the first of its records; the others follow from [next]. Null
     * when the watch sends nothing back (a setting taken, or a query of what it holds no record of).
     */
    @JvmStatic
    @Synchronized
    fun answer(frame: ByteArray): ByteArray? {
        val args = IntArray(frame[2].toInt()) { java.nio.ByteBuffer.wrap(frame, 3 + 4 * it, 4).int }
        val w = SimulatedWatch
        val distance = (w.steps * 0.7).toInt() // metres (0.7 m and 0.04 kcal a step)
        val calories = (w.steps * 0.04).toInt()
        val records: List<ByteArray> = when (frame[1].toInt()) {
            0x01 -> when (args[0]) { // getSystem: battery, version (restore is taken)
                0 -> listOf(record(MrdReadEnum.battery, "battery" to w.batteryLevel))
                1 -> listOf(record(MrdReadEnum.version, "firmwareVersion" to w.firmwareVersion, "firmwareType" to 0))
                else -> emptyList()
            }
            0x0A -> { tempTimingOn = args[0] == 1; tempTimingMinutes = args[1]; emptyList() }
            0x0C -> listOf(record(MrdReadEnum.TimingTempTest, "OnOff" to tempTimingOn, "time" to tempTimingMinutes))
            0x10 -> listOf(record(MrdReadEnum.Step_realTime, "stepNum" to w.steps, "stepMileage" to distance, "stepCalorie" to calories))
            0x11 -> listOf(record(MrdReadEnum.Step_history, "stepDate" to day(0), "stepNum" to w.steps, "stepMileage" to distance,
                "stepCalorie" to calories))
            0x12 -> if (args[0] == 0) lastNight() else emptyList() // 0: the night that ended today; the watch holds no older one
            0x13 -> listOf(record(MrdReadEnum.HrHistory, "heartRate" to w.heartRate, "heartDate" to time(Calendar.getInstance())))
            else -> emptyList()
        }
        sent.addAll(records.drop(1))
        return records.firstOrNull()
    }

    /** The next record the watch sends after its answer; null when none. */
    @JvmStatic
    @Synchronized
    fun next(): ByteArray? = sent.poll()

    @JvmStatic
    @Synchronized
    fun reset() {
        sent.clear()
        tempTimingOn = false
        tempTimingMinutes = 60
    }

    /**
     * Last night as the watch's sleep history: one record per stage (sleepDataType 2 light from 23:00, 1 deep after it,
     * 3 awake at its end), each carrying the count of records (sleepLength) and the night's totals; the app stores the
     * stages before the last and sums them into the night.
     */
    private fun lastNight(): List<ByteArray> {
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val w = SimulatedWatch
        return listOf(2 to w.lightSleepMinutes, 1 to w.deepSleepMinutes, 3 to 0).map { (type, minutes) ->
            val from = time(start)
            start.add(Calendar.MINUTE, minutes)
            record(MrdReadEnum.SleepHistory, "sleepStartTime" to from, "sleepEndTime" to time(start), "sleepDataType" to type,
                "sleepLength" to 3, "sleepDeep" to w.deepSleepMinutes, "sleepLight" to w.lightSleepMinutes, "sleepAwake" to 0)
        }
    }

    private fun record(kind: MrdReadEnum, vararg values: Pair<String, Any>): ByteArray =
        byteArrayOf(0xFD.toByte(), kind.ordinal.toByte()) + values.joinToString(";") { "${it.first}=${it.second}" }.toByteArray()

    private fun day(daysAgo: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }.time)

    private fun time(at: Calendar): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at.time)
}
