/*
 * Fills the detection screen's date field with the record's stored date once its year is set, and
 * with today's date otherwise. Both are formatted with the user's time-format preference.
 */
package com.dradanor.orunningplus.function.breast

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.time.TimeFormat
import java.util.Calendar

suspend fun BreastDetectionActivity.updateTimeText() {
    if (record.year != 0) {
        // The preference holds an index into TimeFormat.values(), and index 3 is the default.
        val prefs = SharedPrefsUtils.getInt("time_format", 3)
        val date = ShareUtils.formatDate(
            record.year,
            record.month,
            record.day,
            TimeFormat.values().get(prefs)
        )
        mBind.dateText.setText(date)
    } else {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Calendar months are 0-based, so one is added to match the 1-based month that the record
        // branch passes.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        GeoLogUtils.logDebug("当前日期：year->$currentYear  month->$currentMonth  day->$currentDay")
        val prefs = SharedPrefsUtils.getInt("time_format", 3)
        val date = ShareUtils.formatDate(
            currentYear,
            currentMonth,
            currentDay,
            TimeFormat.values().get(prefs)
        )
        mBind.dateText.setText(date)
    }
}
