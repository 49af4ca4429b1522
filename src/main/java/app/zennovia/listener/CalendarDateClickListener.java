/*
 * Handles taps on calendar days. A tap hands the application's shared context holder and four
 * string resource ids to a helper, each with the label "getString(...)", while a long tap only
 * writes a debug log. Neither handler reads the Day or resid it receives, so every date gets the
 * same reaction.
 */
package app.zennovia.listener;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView;
import com.dradanor.orunningplus.view.calendarMenstruationView.Day;

import res.StringRes;

public final class CalendarDateClickListener implements CalendarMenstruationView.OneCalendarClickListener {
    @Override // com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView.OneCalendarClickListener
    public void dateOnClick(Day day, int resid) {
        // Loads the title strings; the results are not used.
        int homePhysiologicalNavtitle = StringRes.home_physiological_navtitle;
        // The context holder comes from a static field on OSportApplication, not from the view or
        // the tapped Day.
        AppContextHolder contextHolder = OSportApplication.contextHolder;
        com.veepoo.protocol.OneLineHelpers.p(contextHolder, homePhysiologicalNavtitle, "getString(...)");
        com.veepoo.protocol.OneLineHelpers.p(contextHolder, StringRes.zennoVia_setting_firstTrimesterTitle, "getString(...)");
        com.veepoo.protocol.OneLineHelpers.p(contextHolder, StringRes.zennoVia_setting_secondTrimesterTitle, "getString(...)");
        com.veepoo.protocol.OneLineHelpers.p(contextHolder, StringRes.zennoVia_setting_thirdTrimesterTitle, "getString(...)");
    }

    @Override // com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView.OneCalendarClickListener
    public void dateOnLongClick(Day day, int resid) {
        // A long tap causes no navigation and no stored change.
        String tag = AppConstants.TAG;
        AppLogger.logDebug("dateOnLongClick   ");
    }
}
