/*
 * Rebuilds the detail chart and its summary figures each time the user picks a new date. `OnChage`
 * reads the fragment's current data type (1, 3 and 4 are built here; 10, 15 and 18 go to fragment
 * loaders) and time mode (day, week or month). It queries `HealthRecordQuery` for records and
 * groups them into 24 hourly, 7 daily or 31 day-of-month buckets. The buckets go into the
 * fragment's `heartRateEntries` or `tempEntries`, and max, min and average strings go into
 * fragment fields. It then resets the selection header, pushes the list to `punctateChartView`,
 * and attaches a new `PunctateChartListener` that shares the selection state.
 */
package com.dradanor.orunningplus.function.details.limit

import app.dispatch3.DateRangeUtils
import android.widget.RelativeLayout
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.bean.ListTemp
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import dateext.getDayValue
import dateext.getMonthValue
import dateext.getYearValue
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own. Every value it reads or writes lives on the wrapped
 * `LimitPunctateFragment`, so the fragment's `dataType`, `timeModel`, `deviceId` and entry lists
 * must be set before the date view fires.
 */
class LimitPunctateDateListener(
    private val fragment: LimitPunctateFragment
) : DateSelectView.onDateChageListener {

    /**
     * Runs the whole refresh on the calling thread: database queries, bucketing, chart update and
     * label update. All of it happens in one pass for the new date.
     */
    override fun OnChage(date: Date) {
        AppLogger.d("时间改变  " + date)
        // Stored first so the fragment's loaders and the chart listener see the new date during
        // the rest of this call.
        fragment.selectedDate = date
        // Week (1) and month (2) modes pass the date to the chart here. In day mode (0 or any
        // value outside 1..2) this call is skipped.
        if (fragment.timeModel > 0) {
            fragment.mBind.punctateChartView.setDate(date)
        }
        // Reset to "-" so a data type with no positive readings, or one handled by a fragment
        // loader, shows "-" unless something later overwrites these fields.
        fragment.maxValue = "-"
        fragment.minValue = "-"
        fragment.avgValue = "-"
        var heartList: List<HeartRateModel>
        var oxygenList: List<BOModel>
        var tempList: List<TempModel>

        // Read once into locals. The loops below and the fragment loaders then work against the
        // values as they were at the start of the call.
        val timeModel = fragment.timeModel
        val dataType = fragment.dataType
        val tempEntries = fragment.tempEntries
        val heartRateEntries = fragment.heartRateEntries
        val devaddr = fragment.deviceId

        // Heart rate. For all three time modes, readings of zero or below are skipped for min and
        // max. They are also skipped for the summary computed after the `when`.
        if (dataType == 1) {//心率
            // Emptied before refilling, so the list holds exactly one pass of buckets. That is 24,
            // 7 or 31 entries depending on the mode.
            heartRateEntries.clear()
            // This day query feeds the day branch. The week and month branches replace `heartList`
            // with their own range query before it is used.
            heartList = HealthRecordQuery.getHeartRatesForDay(devaddr, date, true)
            when (timeModel) {
                // Day mode, used for timeModel 0 or any value outside 1..2. Records are bucketed
                // by local hour of day.
                !in 1..2 -> {//天
                    // Scans the whole day list once per hour, so the work grows as 24 times the
                    // record count. Every hour gets an entry, including hours with no records.
                    for (index in 0 until 24) {
                        val bloodOxygenItems: MutableList<HeartRateModel> = ArrayList()
                        for (infoBean in heartList) {
                            val localCalendar = Calendar.getInstance().apply {
                                // Record times are in seconds, and `Calendar` expects
                                // milliseconds. The hour therefore comes from the device's default
                                // time zone.
                                timeInMillis = infoBean.time * 1000
                            }
                            if (DateUtils.getHour(localCalendar.getTime()) == index) {
                                bloodOxygenItems.add(infoBean)
                            }
                        }
                        // Example: readings of 72, 0 and 65 in one hour give max 72 and min 65.
                        // The 0 is dropped, and an hour with only non-positive readings yields
                        // null.
                        val getMaxInt = bloodOxygenItems
                            .mapNotNull {

                                if(it.heartRate <=0){
                                    null
                                }else{
                                    it.heartRate
                                }
                            }
                            .maxOrNull()
                        val getMinInt = bloodOxygenItems
                            .mapNotNull {

                                if(it.heartRate <=0){
                                    null
                                }else{
                                    it.heartRate
                                }
                            }
                            .minOrNull()
                        // Unlike min and max, the per-point list keeps every record in the hour,
                        // including non-positive ones. Each point carries the hour index and the
                        // same value as both its low and its high.
                        val arrayList: MutableList<ListHeartRate> = ArrayList()
                        val size = bloodOxygenItems.size
                        for (i in 0 until size) {
                            arrayList.add(
                                ListHeartRate(
                                    index,
                                    bloodOxygenItems[i].heartRate,
                                    bloodOxygenItems[i].heartRate,
                                )
                            )
                        }
                        // An hour without positive readings becomes an entry with min and max 0.
                        // The point list is added as a reversed view of the query order.
                        heartRateEntries.add(
                            HeartRateEntry(
                                index,
                                getMinInt ?: 0,
                                getMaxInt ?: 0,
                                arrayList.asReversed()

                            )
                        )
                    }
                }
                // Week mode: seven daily buckets starting at the configured first day of the week.
                1 -> {//周
                    // The stored preference picks one of three week-start rules. A missing
                    // preference defaults to 1, and any value other than 0 or 1 falls to the third
                    // rule.
                    val weekStartDate: Date = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                        0 -> DateUtils.getWeekStartOption0(date)
                        1 -> DateUtils.getWeekStartOption1(date)
                        else -> DateUtils.getWeekStartOption2(date)
                    }
                    // 周结束：周起始 + 6 天 23:59:59
                    val calendar = Calendar.getInstance()
                    // Builds the week end as start plus 6 days at 23:59:59. Only hour, minute and
                    // second are set, so the milliseconds carried over from the start date stay as
                    // they were.
                    calendar.time = weekStartDate
                    calendar.add(Calendar.DATE, 6)
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.apply {
                        set(Calendar.MINUTE, 59)         // 分 59
                        set(Calendar.SECOND, 59)         // 秒 59

                    }
                    // The heart-rate week query is bounded by both the start and the computed end.
                    // The summary after the `when` therefore covers the whole week.
                    heartList = HealthRecordQuery.getHeartRateHistoryInRange(devaddr,weekStartDate,calendar.getTime())
                    AppLogger.d("heartList Week: " + heartList)

                    AppLogger.d("输出weekStart=" + weekStartDate + "  calendar.time" + calendar.getTime())
                    var weekStart = weekStartDate
                    // Published on the fragment before the loop advances the local copy, so the
                    // fragment keeps the first day of the week.
                    fragment.weekStartDate = weekStart
                    // The index runs 0..6 and is the entry's position in the week. It is not a day
                    // of the month.
                    repeat(7) {index ->
                        val weeKlist = heartList.filter {

                            val mCal = Calendar.getInstance().apply { timeInMillis =it.time* 1000 }

                            // Calendar months are zero-based, hence the +1 before comparing with
                            // `getMonthValue`. Year, month and day must all match, so records from
                            // another month with the same day number are excluded.
                            mCal.get(Calendar.YEAR) == weekStart.getYearValue() &&
                                    mCal[Calendar.MONTH] + 1 == weekStart.getMonthValue() &&
                                    mCal[Calendar.DAY_OF_MONTH] == weekStart.getDayValue()
                        }
                        val max = weeKlist.mapNotNull {
                            //过滤无效值
                           if(it.heartRate <=0){
                                null
                            }else{
                               it.heartRate
                            }
                        }.maxOrNull()
                        val min = weeKlist.mapNotNull {                        //过滤无效值
                            if(it.heartRate <=0){
                                null
                            }else{
                                it.heartRate
                            }
                        }.minOrNull()
                        val arrayList: MutableList<ListHeartRate> = ArrayList()
                        // Both values come from the same filtered list, so they are either both
                        // null or both set. A day without positive readings is stored as 0/0.
                        if(max !=null && min !=null) {
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index,
                                    min,
                                    max,
                                    arrayList

                                )
                            )
                        } else {
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index,
                                    0,
                                    0,
                                    arrayList
                                )
                            )

                        }
                        // Moves to the next calendar day for the following iteration. After seven
                        // steps the local ends one day past the week.
                        weekStart = DateUtils.nextDay(weekStart)
                    }
                }
                else -> {//月
                    // `getMonthEnd` returns seconds, so it is multiplied by 1000 for `Date`. The
                    // query runs from the first day of the month to that end.
                    heartList = HealthRecordQuery.getHeartRateHistoryInRange(devaddr, DateUtils.getFirstDayOfMonth(date), Date(DateRangeUtils.getMonthEnd(date) * 1000))
                    val calendar2 = Calendar.getInstance()
                    // Always 31 buckets, whatever the month's length. Days 29 to 31 of shorter
                    // months get zero entries, because no record can match them.
                    repeat(31) { index ->
                        val writableList: java.util.ArrayList<HeartRateModel> = java.util.ArrayList()
                        for (item in heartList) {
                            calendar2.timeInMillis = item.time*1000L  // 秒级时间戳转毫秒
                            // Only the day of month is compared. The month boundary comes from the
                            // query range. Non-positive readings are filtered here, before the
                            // bucket is built.
                            if (calendar2[Calendar.DAY_OF_MONTH] == index+1 && item.heartRate>0) {
                                writableList.add(item)
                            }
                        }
                        if (writableList.isNotEmpty()) {
                            // `minBy` and `maxBy` throw on an empty list. The `isNotEmpty` check
                            // above guarantees at least one reading.
                            val getMinInt = writableList.minBy { it.heartRate }.heartRate
                            val getMaxInt = writableList.maxBy { it.heartRate }.heartRate
                            val arrayList: MutableList<ListHeartRate> = ArrayList()
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index + 1,
                                    getMinInt,
                                    getMaxInt,
                                    arrayList
                                )
                            )
                        } else {

                            // Each day without a positive reading still takes a slot. Its 1-based
                            // day number is kept, so the chart positions stay aligned.
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index + 1,
                                    0,
                                    0,
                                   ArrayList()
                                )
                            )
                        }
                    }
                }
            }
            // The summary uses every positive reading in whatever list the chosen mode loaded:
            // day, week or month.
            val intList: MutableList<Int> = ArrayList()
            for (infoBean in heartList) {
                if (infoBean.heartRate > 0) intList.add(infoBean.heartRate)
            }
            fragment.maxValue = intList.maxOrNull()?.toString() ?: "-"
            fragment.minValue = intList.minOrNull()?.toString() ?: "-"
            // `average()` returns a Double, and `toInt()` truncates it. For example, 60 and 61
            // average to 60.5, which is shown as "60".
            fragment.avgValue = if (intList.isNotEmpty()) {
                intList.average().toInt().toString()
            } else {
                "-"
            }
        } else if (dataType == 3) {//体温
            // Temperature results go into `tempEntries`, which holds Float values. The list is
            // cleared here so only this pass's buckets remain.
            tempEntries.clear()
            // Queried by date alone, without the device id used for heart rate and oxygen.
            tempList = HealthRecordQuery.queryTempsByDay(date,true)
            // Values are rewritten in place on the model objects. Only positive temperatures are
            // converted and rounded; zero or negative values stay as loaded.
            tempList.forEach { item ->
                if (item.tempValue > 0) {
                    var value: Float = item.tempValue
                    if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                        // 摄氏度 ==> 华氏度
                        value = value *1.8f+32
                    }
                    // 保留一位小数，向下取整
                    val twoDecimals = DecimalFormat("#.#").apply {
                        // The separator is forced to '.' so `toFloat()` below can parse the
                        // formatted text in locales that use a comma.
                        decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                            decimalSeparator = '.'
                        }
                        // FLOOR truncates to one decimal instead of rounding. For example, 36.6 °C
                        // becomes about 97.88 °F, which is stored as 97.8.
                        roundingMode =RoundingMode.FLOOR
                    }.format(value)
                    // Converted from String back to Float. All later min, max and average math
                    // uses the rounded, unit-adjusted value.
                    item.tempValue = twoDecimals.toFloat()
                }
            }
            when (timeModel) {
                // Same hourly bucketing as heart rate, applied to the converted Float
                // temperatures.
                !in 1..2 -> {//天
                    for (index in 0 until 24) {
                        val bloodOxygenItems: MutableList<TempModel> = ArrayList()
                        for (infoBean in tempList) {
                            val localCalendar = Calendar.getInstance().apply {
                                timeInMillis = infoBean.time* 1000
                            }
                            if (DateUtils.getHour(localCalendar.getTime()) == index) {
                                bloodOxygenItems.add(infoBean)
                            }
                        }
                        // The `> 0` filter matters because converted values are all positive.
                        // Untouched non-positive values are still excluded here.
                        val getMaxInt = bloodOxygenItems
                            .mapNotNull { if (it.tempValue > 0) it.tempValue else null }
                            .maxOrNull()
                        val getMinInt = bloodOxygenItems
                            .mapNotNull { if (it.tempValue > 0) it.tempValue else null }
                            .minOrNull()
                        val arrayList: MutableList<ListTemp> = ArrayList()
                        val size = bloodOxygenItems.size
                        for (i in 0 until size) {
                            arrayList.add(
                                ListTemp(
                                    index,
                                    bloodOxygenItems[i].tempValue,
                                    bloodOxygenItems[i].tempValue,
                                )
                            )
                        }
                        // Hours with no positive temperature get `0f` for both bounds. The point
                        // list is added as a reversed view, as in the heart-rate day mode.
                        tempEntries.add(
                            TempEntry(
                                index,
                                getMinInt ?: 0f,
                                getMaxInt?: 0f,
                                arrayList.asReversed()

                            )
                        )
                    }
                }
                1 -> {//周
                     val weekStartDate: Date = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                        0 -> DateUtils.getWeekStartOption0(date)
                        1 -> DateUtils.getWeekStartOption1(date)
                         else -> DateUtils.getWeekStartOption2(date)
                     }
                    // 周结束：周起始 + 6 天 23:59:59
                    val calendar = Calendar.getInstance()
                    calendar.time = weekStartDate
                    calendar.add(Calendar.DATE, 6)
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.apply {
                        set(Calendar.MINUTE, 59)         // 分 59
                        set(Calendar.SECOND, 59)         // 秒 59

                    }
                    // This query takes only the week start. The computed end appears only in the
                    // log line below.
                    tempList = HealthRecordQuery.queryTempsByDateRangeHistory(weekStartDate)
                    // The week list is a fresh query, so the unit conversion and one-decimal floor
                    // must run again. Otherwise the values would stay in stored units.
                    tempList.forEach { item ->
                        if (item.tempValue > 0) {
                            var value: Float = item.tempValue
                            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                                // 摄氏度 ==> 华氏度
                                value = value *1.8f+32
                            }
                            // 保留一位小数，向下取整
                            val twoDecimals = DecimalFormat("#.#").apply {
                                decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                                    decimalSeparator = '.'
                                }
                                roundingMode =RoundingMode.FLOOR
                            }.format(value)
                            item.tempValue = twoDecimals.toFloat()
                        }
                    }
                    AppLogger.d("heartList Week: " + tempList)

                    AppLogger.d("输出weekStart=" + weekStartDate + "  calendar.time" + calendar.getTime())
                    var weekStart = weekStartDate
                    fragment.weekStartDate = weekStart
                    // Same seven-day year, month and day matching as heart rate. The index runs
                    // 0..6, and empty days become 0f/0f entries.
                    repeat(7) {index ->
                        val weeKlist = tempList.filter {
                            val mCal = Calendar.getInstance().apply { timeInMillis =it.time* 1000 }
                            mCal.get(Calendar.YEAR) == weekStart.getYearValue() &&
                                    mCal[Calendar.MONTH] + 1 == weekStart.getMonthValue() &&
                                    mCal[Calendar.DAY_OF_MONTH] == weekStart.getDayValue()
                        }
                        val max = weeKlist.mapNotNull { if (it.tempValue > 0) it.tempValue else null }.maxOrNull()
                        val min =  weeKlist.mapNotNull { if (it.tempValue > 0) it.tempValue else null }.minOrNull()
                        val arrayList: MutableList<ListTemp> = ArrayList()
                        if(max !=null && min !=null) {
                            tempEntries.add(
                                TempEntry(
                                    index,
                                    min,
                                    max,
                                    arrayList

                                )
                            )
                        } else {
                            tempEntries.add(
                                TempEntry(
                                    index,
                                    0f,
                                    0f,
                                    arrayList
                                )
                            )
                        }
                        // Advances the comparison date by one day for the next bucket.
                        weekStart = DateUtils.nextDay(weekStart)
                    }
                }
                else -> {//月
                    // The month query takes only the selected date. Its results are converted
                    // below before bucketing.
                    tempList = HealthRecordQuery.queryTempsByDateRange(date)
                    tempList.forEach { item ->
                        if (item.tempValue > 0) {
                            var value: Float = item.tempValue
                            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                                // 摄氏度 ==> 华氏度
                                value = value *1.8f+32
                            }
                            // 保留一位小数，向下取整
                            val twoDecimals = DecimalFormat("#.#").apply {
                                decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                                    decimalSeparator = '.'
                                }
                                roundingMode =RoundingMode.FLOOR
                            }.format(value)
                            item.tempValue = twoDecimals.toFloat()
                        }
                    }
                    val calendar2 = Calendar.getInstance()
                    // Builds 31 day-of-month slots, numbered 1..31. Only positive converted
                    // temperatures count, and empty days get 0f/0f.
                    repeat(31) { index ->
                        val writableList: java.util.ArrayList<TempModel> = java.util.ArrayList()
                        for (item in tempList) {
                            calendar2.timeInMillis = item.time*1000L  // 秒级时间戳转毫秒
                            if (calendar2[Calendar.DAY_OF_MONTH] == index+1 && item.tempValue>0) {
                                writableList.add(item)
                            }
                        }
                        if (writableList.isNotEmpty()) {
                            val getMinInt = writableList.minBy { it.tempValue }.tempValue
                            val getMaxInt = writableList.maxBy { it.tempValue }.tempValue
                            val arrayList: MutableList<ListTemp> = ArrayList()
                            tempEntries.add(
                                TempEntry(
                                    index + 1,
                                    getMinInt,
                                    getMaxInt,
                                    arrayList
                                )
                            )
                        } else {
                            tempEntries.add(
                                TempEntry(
                                    index + 1,
                                    0f,
                                    0f,
                                    ArrayList()
                                )
                            )
                        }
                    }
                }
            }
            // Summary over the converted values of the mode's list. Max and min print with Float
            // `toString`, such as "36.8".
            val intList: MutableList<Float> = ArrayList()
            for (infoBean in tempList) {
                if (infoBean.tempValue > 0) intList.add(infoBean.tempValue)
            }

            fragment.maxValue = intList.maxOrNull()?.toString() ?: "-"
            fragment.minValue = intList.minOrNull()?.toString() ?: "-"
            // The average is truncated to a whole number. For example, 36.5 and 36.8 average to
            // 36.65, which is shown as "36".
            fragment.avgValue = when {
                intList.isEmpty() -> "-"
                else -> {
                    intList.average().toInt().toString()
                }
            }
        }else if (dataType == 4) {//血氧
            // Blood oxygen reuses `heartRateEntries`, `HeartRateEntry` and `ListHeartRate`. Its
            // Int readings are drawn through the same `setList` path as heart rate.
            heartRateEntries.clear()
            // Loaded for the day branch. The week and month branches replace `oxygenList` with
            // their own queries.
            oxygenList = HealthRecordQuery.queryOxygenByDay(devaddr, date ,true)
            when (timeModel) {
                !in 1..2 -> {//天
                    for (index in 0 until 24) {
                        val bloodOxygenItems: MutableList<BOModel> = ArrayList()
                        for (infoBean in oxygenList) {
                            val localCalendar = Calendar.getInstance().apply {
                                timeInMillis = infoBean.time* 1000
                            }
                            if (DateUtils.getHour(localCalendar.getTime()) == index) {
                                bloodOxygenItems.add(infoBean)
                            }
                        }
                        val getMaxInt = bloodOxygenItems
                            .mapNotNull {
                                if(it.bloodOxygen <=0){
                                    null
                                }else{
                                    it.bloodOxygen
                                }
                            }
                            .maxOrNull()
                        val getMinInt = bloodOxygenItems
                            .mapNotNull {
                                if(it.bloodOxygen <=0){
                                    null
                                }else{
                                    it.bloodOxygen
                                }
                            }
                            .minOrNull()
                        // Every reading in the hour becomes a point, with the oxygen value as both
                        // low and high. Only min and max drop non-positive readings.
                        val arrayList: MutableList<ListHeartRate> = ArrayList()
                        val size = bloodOxygenItems.size
                        for (i in 0 until size) {
                            arrayList.add(
                                ListHeartRate(
                                    index,
                                    bloodOxygenItems[i].bloodOxygen,
                                    bloodOxygenItems[i].bloodOxygen,
                                )
                            )
                        }
                        heartRateEntries.add(
                            HeartRateEntry(
                                index,
                                getMinInt ?: 0,
                                getMaxInt ?: 0,
                                arrayList.asReversed()

                                )
                        )
                    }
                }
                1 -> {//周
                    val weekStartDate: Date = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                        0 -> DateUtils.getWeekStartOption0(date)
                        1 -> DateUtils.getWeekStartOption1(date)
                        else -> DateUtils.getWeekStartOption2(date)
                    }
                    // 周结束：周起始 + 6 天 23:59:59
                    val calendar = Calendar.getInstance()
                    calendar.time = weekStartDate
                    calendar.add(Calendar.DATE, 6)
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.apply {
                        set(Calendar.MINUTE, 59)         // 分 59
                        set(Calendar.SECOND, 59)         // 秒 59

                    }
                    // Only the week start is passed to this query. The seven-day filter below then
                    // picks records by exact year, month and day.
                    oxygenList = HealthRecordQuery.queryBloodOxygenOfDay(weekStartDate)
                    AppLogger.d("heartList Week: " + oxygenList)

                    AppLogger.d("输出weekStart=" + weekStartDate + "  calendar.time" + calendar.getTime())
                    var weekStart = weekStartDate
                    fragment.weekStartDate = weekStart
                    repeat(7) {index ->
                        val weeKlist = oxygenList.filter {
                            val mCal = Calendar.getInstance().apply { timeInMillis =it.time* 1000 }
                            mCal.get(Calendar.YEAR) == weekStart.getYearValue() &&
                                    mCal[Calendar.MONTH] + 1 == weekStart.getMonthValue() &&
                                    mCal[Calendar.DAY_OF_MONTH] == weekStart.getDayValue()
                        }
                        val max = weeKlist.mapNotNull {
                            if(it.bloodOxygen <=0){
                                null
                            }else{
                                it.bloodOxygen
                            }
                        }.maxOrNull()
                        val min =  weeKlist.mapNotNull {
                            if(it.bloodOxygen <=0){
                                null
                            }else{
                                it.bloodOxygen
                            }
                        }.minOrNull()
                        val arrayList: MutableList<ListHeartRate> = ArrayList()
                        if(max !=null && min !=null) {
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index,
                                    min,
                                    max,
                                    arrayList

                                    )
                            )
                        } else {
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index,
                                    0,
                                    0,
                                    arrayList
                                )
                            )
                        }
                        weekStart = DateUtils.nextDay(weekStart)
                    }
                }
                else -> {//月
                    // Keyed on the selected date. The loop below buckets the results by day of
                    // month alone, keeping only positive readings.
                    oxygenList = HealthRecordQuery.queryBloodOxygenByDate(date)
                    val calendar2 = Calendar.getInstance()
                    repeat(31) { index ->
                        val writableList: java.util.ArrayList<BOModel> = java.util.ArrayList()
                        for (item in oxygenList) {
                            calendar2.timeInMillis = item.time*1000L  // 秒级时间戳转毫秒
                            if (calendar2[Calendar.DAY_OF_MONTH] == index+1 && item.bloodOxygen>0) {
                                writableList.add(item)
                            }
                        }
                        if (writableList.isNotEmpty()) {
                            val getMinInt = writableList.minBy { it.bloodOxygen }.bloodOxygen
                            val getMaxInt = writableList.maxBy { it.bloodOxygen }.bloodOxygen
                            val arrayList: MutableList<ListHeartRate> = ArrayList()
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index + 1,
                                    getMinInt,
                                    getMaxInt,
                                    arrayList
                                )
                            )
                        } else {
                            heartRateEntries.add(
                                HeartRateEntry(
                                    index + 1,
                                    0,
                                    0,
                                    ArrayList()
                                )
                            )
                        }
                    }
                }
            }
            // Summary over positive oxygen readings of the loaded list. The average is truncated
            // the same way as heart rate.
            val intList: MutableList<Int> = ArrayList()
            for (infoBean in oxygenList) {
                if (infoBean.bloodOxygen > 0) intList.add(infoBean.bloodOxygen)
            }
            fragment.maxValue = intList.maxOrNull()?.toString() ?: "-"
            fragment.minValue = intList.minOrNull()?.toString() ?: "-"
            fragment.avgValue = if (intList.isNotEmpty()) intList.average().toInt().toString() else "-"


        } else if (dataType == 10) {


           // Types 10, 15 and 18 (blood glucose, HRV, breathing rate) are built by the fragment's
           // loaders. The chart block below draws tempEntries for type 10 and heartRateEntries for
           // 15 and 18. This method does not clear those lists for these types.
           fragment.loadTempEntries(timeModel, date)
        } else if (dataType == 15) {

               // The loader receives the time mode and date read at the start of this call.
               fragment.loadHrvEntries(timeModel, date)
        } else if (dataType == 18) {



            // The lists these loaders fill are not cleared by this method. Any clearing must
            // happen inside the loaders.
            fragment.loadHeartRateEntries(timeModel, date)
        }

        // 图表点选状态，交给监听器读写
        val selectedPosition = Ref.IntRef()
        //恢复默认的
        val rlValueDetailsTitle2: RelativeLayout = fragment.mBind.rlValueDetailsTitle2
        // Clears any detail views left from the previous selection, because the new data may not
        // contain the old selected point.
        rlValueDetailsTitle2.removeAllViews()
        // Both selected-point labels go back to "--" until the new listener reports a tap.
        fragment.mBind.tvSelectedValue.setText("--")
        fragment.mBind.tvSelectedDate.setText("--")

        // Reads the fragment's `dataType` again instead of the local copy. If a loader changed it,
        // the chart follows the new value.
        if (fragment.dataType == 1) {
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setList(heartRateEntries, fragment.timeModel)
        } else if (fragment.dataType == 3) {
            // The Fahrenheit scale uses a four-argument call with its own values. Celsius uses the
            // three-argument form. The choice reads the same unit preference used for conversion.
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                // 华氏度
                fragment.mBind.punctateChartView.setCharViewValue(104, 104, 18, 32)
            } else {
                fragment.mBind.punctateChartView.setCharViewValue(40, 40, 10)
            }
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setFloatList(tempEntries, fragment.timeModel)
        } else if (fragment.dataType == 4) {
            // Types 4, 10 and 18 set a chart scale before drawing. Types 1 and 15 draw without a
            // `setCharViewValue` call from this method.
            fragment.mBind.punctateChartView.setCharViewValue(100, 100, 25)
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setList(heartRateEntries, fragment.timeModel)
        } else if (fragment.dataType == 10) {
            // Type 10 draws from `tempEntries` through the Float path, the same as temperature.
            fragment.mBind.punctateChartView.setCharViewValue(24, 24, 6)
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setFloatList(tempEntries, fragment.timeModel)
        } else if (fragment.dataType == 15) {
            // `updateChartColors` runs before each list is handed to the chart, for every handled
            // type.
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setList(heartRateEntries, fragment.timeModel)
        } else if (fragment.dataType == 18) {
            fragment.mBind.punctateChartView.setCharViewValue(40, 40, 10)
            fragment.updateChartColors()
            fragment.mBind.punctateChartView.setList(heartRateEntries, fragment.timeModel)
        }
        // A new listener is attached on each date change. It shares the `IntRef` created above and
        // the cleared header layout, so it can record and show the tapped point.
        fragment.mBind.punctateChartView.setListener(
            PunctateChartListener(
                rlValueDetailsTitle2,
                selectedPosition,
                fragment
            )
        )
        // Labels are written last. For loader-driven types, they show whatever the fragment fields
        // hold after the loader ran, or "-" from the reset at the top.
        fragment.mBind.tvMaxValue.text = fragment.maxValue
        fragment.mBind.tvMinValue.text = fragment.minValue
        fragment.mBind.tvAvgValue.text = fragment.avgValue
    }

}
