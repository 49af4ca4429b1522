/*
 * Handles taps on days of the calendar view. A tap takes the day's date, moves it back 1900 years
 * and formats it as yyyy-MM-dd, while a long tap only writes a debug log.
 */
package app.listeners;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.calendarNewView.Day;
import com.dradanor.orunningplus.view.calendarNewView.OneCalendarNewView;

import java.util.Calendar;
import java.util.Date;

import com.dradanor.orunningplus.utils.DateUtils;

/**
 * @see OneCalendarNewView.OneCalendarClickListener
 */
public final class CalendarClickListener implements OneCalendarNewView.OneCalendarClickListener {
    /**
     * 点击Date时处理数据，日期减去1900年后格式化
     *
     * @param day
     * @param position
     */
    @Override
    public final void dateOnClick(final Day day, final int position) {
        final Date date = day != null ? day.getDate() : null;
        String format;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, calendar year 2024 becomes year 124 before formatting; month and day stay
        // the same.
        calendar.add(Calendar.YEAR, -1900);
        format = DateUtils.format("yyyy-MM-dd", calendar.getTime());


    }

    /**
     * dateOnLongClick
     *
     * @param day
     * @param position
     */
    @Override
    public final void dateOnLongClick(final Day day, final int position) {
        AppLogger.logDebug("dateOnLongClick   ");

    }
}
