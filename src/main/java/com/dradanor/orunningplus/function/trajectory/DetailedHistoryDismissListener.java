/*
 * Restores the detailed-history activity's window to full opacity, alpha 1.0, when a popup it is
 * attached to is dismissed.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.widget.PopupWindow;

public final class DetailedHistoryDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Activity whose window alpha is reset on dismiss; held for the listener's life.
     */
    public final AutomaticPlanningDetailedHistoryPointActivity activity;
    public final int type;

    public DetailedHistoryDismissListener(AutomaticPlanningDetailedHistoryPointActivity automaticPlanningDetailedHistoryPointActivity, int type) {
        this.type = type;
        this.activity = automaticPlanningDetailedHistoryPointActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        AutomaticPlanningDetailedHistoryPointActivity automaticPlanningDetailedHistoryPointActivity = this.activity;
        // Case 0 and default both call setWindowAlpha(1.0f), so any type value given to the
        // constructor gives the same result.
        switch (this.type) {
            case 0: {
                int defaultType = AutomaticPlanningDetailedHistoryPointActivity.DEFAULT_TYPE;
                automaticPlanningDetailedHistoryPointActivity.setWindowAlpha(1.0f);
                return;
            }
            default: {
                int defaultType = AutomaticPlanningDetailedHistoryPointActivity.DEFAULT_TYPE;
                automaticPlanningDetailedHistoryPointActivity.setWindowAlpha(1.0f);
                return;
            }
        }
    }
}
