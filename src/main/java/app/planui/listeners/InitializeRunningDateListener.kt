/*
 * Receives the date picked on the calendar. It shifts the date by the year offset, formats it by
 * the saved time format and stores its milliseconds under "training_start_time". Then it swaps the
 * calendar and prompt for the start-date and weekday views.
 */
package app.planui.listeners

import android.view.View

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.calendarWeekView.Day
import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView
import com.dradanor.orunningplus.utils.DateFormatUtils

import java.util.Calendar

class InitializeRunningDateListener(
    val activity: InitializeRunningActivity
) : OneCalendarView.OneCalendarClickListener {
    override fun dateOnClick(day: Day?, i: Int) {
        val date = day?.getDate()
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Subtract 1900 years from the picked date
        calendar.add(Calendar.YEAR, -1900)
        val date2 = calendar.time
        val startDateText = activity.mBind.startDateText
        // An unset "time_format" defaults to 3, which falls to dd-MM-yyyy. Values 0, 1 and 2 give
        // yyyy-MM-dd, yyyy-dd-MM and MM-dd-yyyy.
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            activity.dateFormat = "yyyy-MM-dd"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            activity.dateFormat = "yyyy-dd-MM"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            activity.dateFormat = "MM-dd-yyyy"
        } else {
            activity.dateFormat = "dd-MM-yyyy"
        }
        startDateText.setText(DateFormatUtils.formatDate(activity.dateFormat, date2))
        // The stored value is the shifted date, the same one that is shown.
        SharedPrefsUtils.putLong(date2.getTime(), "training_start_time")
        AppLogger.logDebug("输出" + "getSecond" + date2.getTime())
        activity.mBind.startDateLayout.setVisibility(View.VISIBLE)
        activity.mBind.calendarLayout.setVisibility(View.GONE)
        activity.mBind.datePromptLayout.setVisibility(View.GONE)
        activity.mBind.weekdaysLayout.setVisibility(View.VISIBLE)
        activity.mBind.confirmButton.setVisibility(View.VISIBLE)
    }

    override fun dateOnLongClick(day: Day?, i: Int) {
    }
}
