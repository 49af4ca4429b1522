/*
 * Brings the Hms detailed-history activity's window back to full opacity, alpha 1.0, whenever an
 * attached popup closes.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.widget.PopupWindow;

public final class DetailedHistoryHmsDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Activity whose window is reset; it is fixed at construction.
     */
    public final AutomaticPlanningDetailedHistoryPointActivityHms activity;
    public final int type;

    public DetailedHistoryHmsDismissListener(AutomaticPlanningDetailedHistoryPointActivityHms automaticPlanningDetailedHistoryPointActivityHms, int type) {
        this.type = type;
        this.activity = automaticPlanningDetailedHistoryPointActivityHms;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        AutomaticPlanningDetailedHistoryPointActivityHms automaticPlanningDetailedHistoryPointActivityHms = this.activity;
        // Both branches make the same setWindowAlpha(1.0f) call, so the stored type, whatever its
        // value, never changes what happens on dismiss.
        switch (this.type) {
            case 0: {
                int defaultInt = AutomaticPlanningDetailedHistoryPointActivityHms.DEFAULT_INT;
                automaticPlanningDetailedHistoryPointActivityHms.setWindowAlpha(1.0f);
                return;
            }
            default: {
                int defaultInt = AutomaticPlanningDetailedHistoryPointActivityHms.DEFAULT_INT;
                automaticPlanningDetailedHistoryPointActivityHms.setWindowAlpha(1.0f);
                return;
            }
        }
    }
}
