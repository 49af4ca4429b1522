/*
 * A `Runnable` whose work is fixed by which public constructor built it; both store their
 * arguments in the same generic `target`, `extra` and `payload` fields. In mode 0 it walks a
 * snapshot of precise sleep records. For each record it saves a start range and one range per
 * minute of its sleep line, then saves one summary with the totals. It moves the caller's two
 * `Calendar` refs in place and finally clears the caller's list. Mode 1 only passes its stored
 * arguments to the file system.
 */
package com.dradanor.orunningplus.manager

import com.jieli.jl_fatfs.FatFileSystem
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.model.datas.SleepPrecisionData
import app.debug.BleLogHelper
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

// Mode 0 stores the collected sleep records, mode 1 forwards a file write to the FAT file system.
class SleepDataSaver private constructor(
    val mode: Int,
    val flag: Boolean,
    val target: Any?,
    val extra: Serializable?,
    val payload: Any?
) : Runnable {

    /**
     * Mode 1 keeps the file system as `target`, the path as `extra` and the listener as `payload`.
     */
    constructor(fileSystem: FatFileSystem, flag: Boolean, path: String, listener: OnFatFileProgressListener)
            : this(1, flag, fileSystem, path, listener)

    /**
     * Mode 0 keeps the caller's refs, not copies, so the caller sees the list cleared and both
     * calendars moved after `run`.
     */
    constructor(
        flag: Boolean,
        sleepList: Ref.ObjectRef<MutableList<SleepPrecisionData>?>,
        startCalendar: Ref.ObjectRef<Calendar>,
        endCalendar: Ref.ObjectRef<Calendar>
    ) : this(0, flag, sleepList, startCalendar, endCalendar)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {

            0 -> {
                // With `flag` false, mode 0 does nothing and leaves the list as it is.
                if (flag) {
                    val listRef = target as Ref.ObjectRef<MutableList<SleepPrecisionData>?>
                    listRef.element?.let { element ->
                        val list = element.toList()
                        GeoLogUtils.logDebug("输出it++" + list.size + "++" + list)
                        val format: DateFormat = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
                        // An empty list saves nothing but is still cleared below.
                        if (list.size > 0) {
                            // The first record's sleep-down time becomes the date of the single
                            // summary.
                            val mDate = format.parse("" + list[0].sleepDown)

                            var deepSleep = 0
                            var lowSleep = 0
                            val startRef = extra as Ref.ObjectRef<Calendar>
                            val endRef = payload as Ref.ObjectRef<Calendar>
                            for (bean in list) {
                                if (flag) {
                                    val dateString = "" + bean.sleepDown
                                    val dateEndString = "" + bean.sleepUp
                                    val mDate2 = format.parse(dateString)
                                    val mDate2End = format.parse(dateEndString)

                                    startRef.element.time = mDate2
                                    // Each record's range starts one day before its sleep-down
                                    // time, e.g. 23:10 on day 5 becomes 23:10 on day 4.
                                    startRef.element.add(Calendar.DATE, -1)
                                    val mDateStart = startRef.element.time
                                    endRef.element.time = mDateStart
                                    // The end is the start plus one minute per sleep line
                                    // character, e.g. 420 characters put the end 7 hours later.
                                    endRef.element.add(Calendar.MINUTE, bean.sleepLine.length)
                                    val mDateEnd = endRef.element.time
                                    val allSleep = bean.allSleepTime
                                    // These are summed over all records before saveSleepData.
                                    val deep = bean.deepSleepTime
                                    deepSleep += deep
                                    val low = bean.lowSleepTime
                                    // Mid sleep is counted as light sleep, e.g. all 480, deep 120,
                                    // low 200 gives mid 160 and adds 360 to lowSleep.
                                    val midSleep = allSleep - deep - low
                                    lowSleep += low + midSleep
                                    GeoLogUtils.logDebug("输出mDate2mDate2=$mDateStart ++$mDateEnd dateString$dateString dateEndString$dateEndString")

                                    // A range with code 1 is saved at the record's start before
                                    // the per-minute entries.
                                    HealthRecordQuery.saveSleepRange(mDateStart, 1, mDateEnd)

                                    val line = bean.sleepLine
                                    if (line != null) {
                                        var index = 0
                                        var i = 0
                                        while (i < line.length) {
                                            val item = line[i]
                                            index++
                                            // 计算下一分钟的时间
                                            startRef.element.add(Calendar.MINUTE, 1)
                                            // '0' saves code 2, '1' saves code 1, and both '2' and
                                            // '4' save code 0. Any other character saves nothing
                                            // but still uses up its minute.
                                            when (item) {
                                                '0' -> {
                                                    HealthRecordQuery.saveSleepRange(startRef.element.time, 2, mDateEnd)
                                                }
                                                '1' -> {
                                                    HealthRecordQuery.saveSleepRange(startRef.element.time, 1, mDateEnd)
                                                }
                                                '2' -> {
                                                    HealthRecordQuery.saveSleepRange(startRef.element.time, 0, mDateEnd)
                                                }
                                                '4' -> {
                                                    HealthRecordQuery.saveSleepRange(startRef.element.time, 0, mDateEnd)
                                                }
                                            }
                                            i++
                                        }
                                        // `index` ends equal to the line length.
                                        BleLogHelper.logInt(index, "输出indexindex=")
                                    }
                                }
                            }

                            // One summary covers all records, with the summed light and deep
                            // minutes and zeros for the last two arguments.
                            HealthRecordQuery.saveSleepSummary(
                                mDate!!, lowSleep, deepSleep, 0, 0)
                            BleLogHelper.appendIntAndLog(lowSleep,
                                StringBuilder("输出mDate2mDate2deepSleepmDate+").append(mDate)
                                    .append(" deepSleep").append(deepSleep).append("lowSleep"))
                        }
                        // Runs for an empty list as well, so the caller's list is always emptied
                        // once a non-null list has been handled.
                        listRef.element?.clear()
                    }
                }
            }
            else -> {
                (target as FatFileSystem).a(flag, extra as String, payload as OnFatFileProgressListener)
            }
        }
    }
}
