/*
 * Implements the calendar view's change listener so each month step, forward or back, writes one
 * fixed debug line through AppLogger and does nothing else.
 */
package app.planui.listeners;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView;

/**
 * Logs month-nav transitions on the calendar view.
 */
public final class CalendarChangeLogger implements OneCalendarView.OnCalendarChangeListener {
    @Override
    public void nextMonth() {
        AppLogger.logDebug("nextMonth ");
    }

    @Override
    public void prevMonth() {
        AppLogger.logDebug("prevMonth ");
    }
}
