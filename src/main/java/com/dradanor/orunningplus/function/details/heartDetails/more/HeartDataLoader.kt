/*
 * Loads one older page of health records at a time for the chart type the activity has selected,
 * and splits the page into one group per calendar day. The activity supplies the chart type and
 * the paging boundary, and load() writes the day groups and the flat point list back to it. The
 * list passed in as heartData is a scratch buffer that holds one day at a time and is cleared
 * before the next day. Calls must come one after another, because each call moves the activity's
 * start time back to the oldest record it read, and the next query starts from there. When a page
 * comes back empty, the activity is told via showLoadedStatus() and nothing else changes.
 */
package com.dradanor.orunningplus.function.details.heartDetails.more

import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.PressureModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import app.reminder.ViewHelper
import io.realm.kotlin.query.Sort
import com.dradanor.orunningplus.utils.DateFormatUtils
import java.util.Calendar
import java.util.Date

/**
 * Data loading logic (according to type branch)
 *
 * - Each time an “old data paging load” is triggered, `type` branches to separate queries by type;
 * - After each load completion, the “missing splice zero points”, “detail flush”, “start time back shift”, etc. are done in a consistent manner;
 * - The start time for paging is read from and written back to the activity.
 */
internal class HeartDataLoader(
    private val activity: ShowMoreDataActivity,
    private val macAddress: String,
    private val heartData: MutableList<HeartData>
) {
    /**
     * Loads one older page for the chart type chosen in the activity. It turns the page into one
     * group per calendar day, walking back from the newest record. It also adds each record to the
     * flat list heartDataNew, and finally moves the activity's start time back so the next
     * call continues from there.
     */
    fun load() {
        // Each branch has the same shape and differs only in the query, the value field that is
        // checked and the text shown. A type with no branch here falls through the when with no
        // else, so nothing is queried, no status is shown and startTime stays as it was.
        when (activity.type) {
            1 -> {//heart rate
                // The page is read relative to activity.startTime, which the previous call set to
                // the time of its oldest record. The loop below needs this list ordered newest
                // first, as the descending sorts in the Realm branches give.
                val heartRateData = HealthRecordQuery.getHeartRatesBefore(activity.startTime, macAddress)
                // An empty page returns before startDate or startTime is touched. Later calls
                // therefore ask for the same boundary again and keep ending here.
                if (heartRateData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                // Record times are in seconds and are multiplied by 1000 for Date. The walk starts
                // on the calendar day of the first record, which is the newest one.
                activity.startDate = Date(heartRateData.first().time * 1000)
                var item = 0
                // item counts records already matched to a day, and the loop stops once every
                // record in the page is matched. For example, with 5 records, 3 on day D and 2 on
                // day D-2: after D, item is 3; after D-1, item is still 3 and that day gets an
                // empty group; after D-2, item is 5 and the loop stops. A record dated after the
                // first record's day would never be matched, and the loop would not end.
                while (item < heartRateData.size) {
                    // The whole page is scanned again for every day. Calendar.getInstance() uses
                    // the default time zone, so day boundaries follow the device. The +1 moves
                    // Calendar's zero-based month onto the scale used by the getMonth comparison.
                    val filteredList = heartRateData.filter { heartRate ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = heartRate.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    // A day with no records adds 0 here. The loop still moves one day back, so
                    // gaps between recorded days are walked through one day at a time.
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${heartRateData.size}")
                    // Readings of 0 or less are dropped here. This list is used only to decide
                    // whether the day has any positive reading at all.
                    val validValues = filteredList.map { it.heartRate.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    // Both min and max are non-null exactly when validValues is non-empty, so this
                    // reads as "at least one positive reading". For readings [0, 72, 0],
                    // validValues is [72], so the day passes and all three records are added
                    // below, zeros included. For [0, 0], the day adds nothing to either flat list,
                    // and its group is empty.
                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            // The very first point ever added to heartDataNew is always preceded
                            // by a marker.
                            true
                        } else {
                            // Within this page, the start time still holds the previous page's
                            // boundary. A day therefore gets no separator when it has the same
                            // calendar date as that boundary record, so a day split across two pages
                            // stays one run.
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            // The marker has value "0" and a date label instead of an "HH:mm"
                            // label. heartDataNew therefore reads as marker, that day's records in
                            // page order, the next marker, and so on, newest day first.
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        // The same text goes into both lists. heartData holds only the current
                        // day, while heartDataNew grows across all days and all calls.
                        filteredList.forEach { heartRate ->
                            heartData.add(HeartData("${heartRate.heartRate}", DateFormatUtils.formatDate("HH:mm", Date(heartRate.time * 1000))))
                            activity.heartDataNew.add(HeartData("${heartRate.heartRate}", DateFormatUtils.formatDate("HH:mm", Date(heartRate.time * 1000))))
                        }
                    }
                    // A group is added even when the day failed the positive check, and its list
                    // is then empty. toMutableList() gives the group its own copy; without it, the
                    // clear() below would also empty the group. When the page limit cuts a day in
                    // two, that day shows up as two groups with the same label, one from each
                    // call.
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(
                        activity,
                        activity.startDate,
                        "date2Str(...)"
                    ), heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    // Clearing after the copy starts the next day from an empty buffer, and load()
                    // also returns with heartData empty.
                    heartData.clear()

                }
                // The boundary is written only after the loop, so every day in this page is
                // compared with the previous call's boundary. The next call then reads records
                // older than this page's oldest record.
                activity.startTime = heartRateData.last().time
            }
            4 -> {//Blood Oxygen
                // Same flow as the heart-rate branch, applied to blood-oxygen records.
                val bloodOxygens = HealthRecordQuery.queryBloodOxygenBefore(activity.startTime, macAddress)

                if (bloodOxygens.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                // This sets the first day of the walk, so it must come before the loop. A later
                // assignment inside the loop moves it back one day per iteration.
                activity.startDate = Date(bloodOxygens.first().time * 1000)
                var item = 0
                while (item < bloodOxygens.size) {
                    val filteredList = bloodOxygens.filter { bo ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = bo.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${bloodOxygens.size}")
                    // Only positive bloodOxygen readings count toward deciding whether the day
                    // contributes points.
                    val validValues = filteredList.map { it.bloodOxygen.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            // Example: the previous call ended on a record from day D, and this
                            // page starts later on that same day D. Day D gets no marker, because
                            // its points continue the run already in heartDataNew. Every older day
                            // in the page compares unequal and gets one.
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { bo ->
                            heartData.add(HeartData("${bo.bloodOxygen}", DateFormatUtils.formatDate("HH:mm", Date(bo.time * 1000))))
                            // The raw bloodOxygen value is interpolated as text and labelled with
                            // the record's hour and minute.
                            activity.heartDataNew.add(HeartData("${bo.bloodOxygen}", DateFormatUtils.formatDate("HH:mm", Date(bo.time * 1000))))
                        }
                    }
                    // A copy of the buffer is stored, because the buffer is cleared two steps
                    // later.
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)"),
                        heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()

                }
                // The oldest blood-oxygen time in this page becomes the boundary for the next
                // call.
                activity.startTime = bloodOxygens.last().time
            }
            3 -> {//body temperature
                // The temperature page follows the same paging and day walk as the other branches.
                val tempData = HealthRecordQuery.queryRecentTempsBefore(activity.startTime, macAddress)

                if (tempData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                // The newest record's day, converted from seconds, starts the walk.
                activity.startDate = Date(tempData.first().time * 1000)
                var item = 0
                while (item < tempData.size) {
                    val filteredList = tempData.filter { temperature ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = temperature.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${tempData.size}")
                    // tempValue is compared without toInt(), so a fractional positive reading
                    // still counts as valid here.
                    val validValues = filteredList.map { it.tempValue.takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            // One marker per day that has a positive reading, placed unless the
                            // day continues the previous call's boundary day.
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { temp ->
                            heartData.add(HeartData(ViewHelper.floatToString(CommonUtils.getTemperatureDisplay(temp.tempValue)), DateFormatUtils.formatDate("HH:mm", Date(temp.time * 1000))))
                            // The shown value goes through CommonUtils.getTemperatureDisplay and
                            // then ViewHelper.floatToString instead of the raw number. The
                            // positive check above still uses the raw tempValue.
                            activity.heartDataNew.add(HeartData(ViewHelper.floatToString(CommonUtils.getTemperatureDisplay(temp.tempValue)), DateFormatUtils.formatDate("HH:mm", Date(temp.time * 1000))))
                        }
                    }
                    // Empty and non-empty days alike get a group labelled by formatShowMoreDate.
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)"),
                        heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()
                }
                // The boundary moves to the oldest temperature record read in this page.
                activity.startTime = tempData.last().time
            }
            5 -> {//blood pressure
                // Blood-pressure records for this device, paged from the current boundary.
                val bpData = HealthRecordQuery.queryBloodPressureBefore(activity.startTime, macAddress)

                if (bpData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(bpData.first().time * 1000)
                var item = 0
                while (item < bpData.size) {
                    val filteredList = bpData.filter { bloodPressure ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = bloodPressure.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${bpData.size}")
                    // Validity rests on sbp alone. A day whose sbp values are all 0 adds no
                    // points, whatever its dbp values are.
                    val validValues = filteredList.map { it.sbp.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { bp ->
                            heartData.add(HeartData("${bp.sbp}/${bp.dbp}", DateFormatUtils.formatDate("HH:mm", Date(bp.time * 1000))))
                            // Each point's text joins both readings, for example sbp 120 and dbp
                            // 80 give "120/80".
                            activity.heartDataNew.add(HeartData("${bp.sbp}/${bp.dbp}", DateFormatUtils.formatDate("HH:mm", Date(bp.time * 1000))))
                        }
                    }
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)"),
                        heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()
                }
                // The oldest blood-pressure record of the page becomes the next boundary.
                activity.startTime = bpData.last().time
            }
            10 -> {//Blood Glucose
                // Blood-glucose records for this device, paged from the current boundary.
                val bgData = HealthRecordQuery.queryRecentBloodGlucoseBefore(activity.startTime, macAddress)

                if (bgData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(bgData.first().time * 1000)
                var item = 0
                while (item < bgData.size) {
                    val filteredList = bgData.filter { bloodGlucose ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = bloodGlucose.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${bgData.size}")
                    // The raw bloodGlucose value is checked without conversion, so any positive
                    // fraction counts.
                    val validValues = filteredList.map { it.bloodGlucose.takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { bg ->
                            heartData.add(HeartData(ViewHelper.floatToString(CommonUtils.roundToOneDecimal(bg.bloodGlucose)), DateFormatUtils.formatDate("HH:mm", Date(bg.time * 1000))))
                            // The displayed text passes through CommonUtils.roundToOneDecimal
                            // before ViewHelper.floatToString. The positive check above uses the
                            // unrounded value.
                            activity.heartDataNew.add(HeartData(ViewHelper.floatToString(CommonUtils.roundToOneDecimal(bg.bloodGlucose)), DateFormatUtils.formatDate("HH:mm", Date(bg.time * 1000))))
                        }
                    }
                    activity.heartDataList.add(
                        HeartDataGroup(
                            ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)"),
                            heartData.toMutableList()
                        )
                    )

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()
                }
                // The oldest glucose record's time becomes the next boundary.
                activity.startTime = bgData.last().time
            }
            7 -> {//pressure
                // Realm query: records with this mac and time strictly below startTime, newest
                // first, at most 300, copied into a list. The descending sort gives the
                // newest-first order the day loop needs. The strict "<" means the next page starts
                // strictly before the oldest time read here.
                val pressureData = RealmDatabase.db.query(PressureModel::class, "mac == $0 AND time < $1", macAddress, activity.startTime).sort("time", Sort.DESCENDING).limit(300).find().toMutableList()

                if (pressureData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(pressureData.first().time * 1000)
                var item = 0
                while (item < pressureData.size) {
                    val filteredList = pressureData.filter { pressure ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = pressure.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${pressureData.size}")
                    // The pressure value is truncated with toInt() before the positive check, so a
                    // value between 0 and 1 does not count.
                    val validValues = filteredList.map { it.value.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        // Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros.
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { pressure ->
                            heartData.add(HeartData("${pressure.value}", DateFormatUtils.formatDate("HH:mm", Date(pressure.time * 1000))))
                            // The point's text is the pressure value as stored, not the truncated
                            // number used in the check.
                            activity.heartDataNew.add(HeartData("${pressure.value}", DateFormatUtils.formatDate("HH:mm", Date(pressure.time * 1000))))
                        }
                    }
                    activity.heartDataList.add(
                        HeartDataGroup(
                            ChildTaskUtils.formatShowMoreDate(activity, activity.startDate, "date2Str(...)"),
                            heartData.toMutableList()
                        )
                    )

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()
                }
                // The next pressure query is bounded by this page's oldest record time.
                activity.startTime = pressureData.last().time
            }
            15 -> {//Hrv
                // HRV records for this device, paged from the current boundary.
                val hrvData = HealthRecordQuery.getHrvsBefore(activity.startTime, macAddress)
                if (hrvData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(hrvData.first().time * 1000)
                var item = 0
                while (item < hrvData.size) {
                    val filteredList = hrvData.filter { hrv ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = hrv.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${hrvData.size}")
                    // Only positive hrv readings, after toInt(), mark the day as having points.
                    val validValues = filteredList.map { it.hrv.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        //Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            // The marker carries the day label, so the flat list can be split back
                            // into days.
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { hrv ->
                            heartData.add(HeartData("${hrv.hrv}", DateFormatUtils.formatDate("HH:mm",Date(hrv.time*1000))))
                            activity.heartDataNew.add(HeartData("${hrv.hrv}", DateFormatUtils.formatDate("HH:mm",Date(hrv.time*1000))))
                        }
                    }
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)"),heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()

                }
                // The oldest HRV record's time becomes the next boundary.
                activity.startTime = hrvData.last().time
            }
            16 -> {//Emotion
                // Reads the EmoBreathModel table with the same mac filter, time bound, descending
                // sort and 300-record limit as the other Realm branches. This branch uses only the
                // emotion field.
                val moodData = RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time < $1", macAddress, activity.startTime).sort("time", Sort.DESCENDING).limit(300).find().toMutableList()

                if (moodData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(moodData.first().time * 1000)
                var item = 0
                while (item < moodData.size) {
                    val filteredList = moodData.filter { mood ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = mood.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${moodData.size}")
                    // A day counts only if some emotion value is positive after toInt().
                    val validValues = filteredList.map { it.emotion.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        //Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { mood ->
                            heartData.add(HeartData("${mood.emotion}", DateFormatUtils.formatDate("HH:mm",Date(mood.time*1000))))
                            // The emotion value is written as text with an "HH:mm" label in both
                            // lists.
                            activity.heartDataNew.add(HeartData("${mood.emotion}", DateFormatUtils.formatDate("HH:mm",Date(mood.time*1000))))
                        }
                    }

                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)"),heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()

                }
                // The next emotion query starts before this page's oldest record.
                activity.startTime = moodData.last().time
            }
            18 -> {//Breath
                // This is the same EmoBreathModel query as the emotion branch, so both types page
                // over the same rows. This branch reads the breath field instead.
                val breathData = RealmDatabase.db.query(EmoBreathModel::class, "mac == $0 AND time < $1", macAddress, activity.startTime).sort("time", Sort.DESCENDING).limit(300).find().toMutableList()
                if (breathData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }
                activity.startDate = Date(breathData.first().time * 1000)
                var item = 0
                while (item < breathData.size) {

                    val filteredList = breathData.filter { condition ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = condition.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)
                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${breathData.size}")
                    // A day counts only if some breath value is positive after toInt().
                    val validValues = filteredList.map { it.breath.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        //Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { breath ->
                            heartData.add(HeartData("${breath.breath}", DateFormatUtils.formatDate("HH:mm",Date(breath.time*1000))))
                            // The breath value is written as text into the day buffer and the flat
                            // list.
                            activity.heartDataNew.add(HeartData("${breath.breath}", DateFormatUtils.formatDate("HH:mm",Date(breath.time*1000))))
                        }
                    }
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)"),heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()

                }
                // The boundary moves to the oldest breath row read here.
                activity.startTime = breathData.last().time
            }
            17 -> {//Fatigue
                // FatigueModel rows for this device, with the same strict time bound, newest-first
                // sort and 300-record limit.
                val fatigueData = RealmDatabase.db.query(FatigueModel::class, "mac == $0 AND time < $1", macAddress, activity.startTime).sort("time", Sort.DESCENDING).limit(300).find().toMutableList()
                if (fatigueData.isEmpty()) {
                    activity.showLoadedStatus()
                    return
                }

                activity.startDate = Date(fatigueData.first().time * 1000)
                var item = 0
                while (item < fatigueData.size) {
                    val filteredList = fatigueData.filter { condition ->
                        val calendar = Calendar.getInstance().apply { timeInMillis = condition.time * 1000 }
                        calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(activity.startDate) &&
                                calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(activity.startDate) &&
                                calendar.get(Calendar.DATE) == DateFormatUtils.getDay(activity.startDate)

                    }
                    item += filteredList.size
                    AppLogger.logDebug("item:$item  filteredList.size:${filteredList.size} heartRateData.size:${fatigueData.size}")
                    // A day counts only if some fatigue value is positive after toInt().
                    val validValues = filteredList.map { it.fatigue.toInt().takeIf { value -> value > 0 } }
                        .filterNotNull()

                    val hasValidStartAndEnd = validValues.minOrNull() != null && validValues.maxOrNull() != null

                    if (hasValidStartAndEnd) {
                        //Check if there are other heart rate records on the same day as the heart rate records just before and then splice in zeros
                        val shouldAddZeroToStart = if (activity.heartDataNew.isEmpty()) {
                            true
                        } else {
                            !DateFormatUtils.isSameDay(activity.startDate, Date(activity.startTime * 1000))
                        }
                        if (shouldAddZeroToStart) {
                            activity.heartDataNew.add(HeartData("0", ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)")))
                        }

                        filteredList.forEach { stress ->
                            heartData.add(HeartData("${stress.fatigue}", DateFormatUtils.formatDate("HH:mm",Date(stress.time*1000))))
                            // The fatigue value is written as text, labelled with the record's
                            // hour and minute.
                            activity.heartDataNew.add(HeartData("${stress.fatigue}", DateFormatUtils.formatDate("HH:mm",Date(stress.time*1000))))
                        }
                    }
                    // Days without positive fatigue values still get a group, with an empty list.
                    activity.heartDataList.add(HeartDataGroup(ChildTaskUtils.formatShowMoreDate(activity,activity.startDate, "date2Str(...)"),heartData.toMutableList()))

                    // Update startDate to go back one day
                    activity.startDate = DateUtils.getPreviousDay(activity.startDate)
                    heartData.clear()

                }
                // The oldest fatigue row's time becomes the boundary for the next call.
                activity.startTime = fatigueData.last().time
            }
        }
    }
}
