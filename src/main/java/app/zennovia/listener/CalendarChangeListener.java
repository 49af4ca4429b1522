/*
 * Reacts to month navigation in the menstruation calendar view on behalf of one
 * CalenderPhysiologyActivity. Moving forward or back a month only writes a debug log, while
 * nextMonthSet logs and then opens the goal and reminder settings screen through the activity's
 * startTo.
 */
package app.zennovia.listener;

import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView;

public final class CalendarChangeListener implements CalendarMenstruationView.OnCalendarChangeListener {
    public final CalenderPhysiologyActivity activity;

    /**
     * The activity must be non-null because nextMonthSet calls startTo on it.
     */
    public CalendarChangeListener(CalenderPhysiologyActivity activity)
    {
        this.activity = activity;
    }

    @Override // com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView.OnCalendarChangeListener
    public void nextMonth() {
        String tag = AppConstants.TAG;
        AppLogger.logDebug("nextMonth ");
    }

    @Override // com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView.OnCalendarChangeListener
    public void nextMonthSet() {
        String tag = AppConstants.TAG;
        // The message reads "prevMonth ", so the log alone does not tell this call apart from a
        // real prevMonth.
        AppLogger.logDebug("prevMonth ");
        activity.startTo(PhysiologyGoalsSettingRemindActivity.class);
    }

    @Override // com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView.OnCalendarChangeListener
    public void prevMonth() {
        String tag = AppConstants.TAG;
        AppLogger.logDebug("prevMonth ");
    }
}
