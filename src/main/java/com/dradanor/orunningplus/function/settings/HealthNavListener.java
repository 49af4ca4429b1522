/*
 * Turns a click on a health row into a reminder screen: the row index given to the constructor
 * picks the reminder type code passed to HealthActivity.openReminderSet.
 */
package com.dradanor.orunningplus.function.settings;

import android.view.View;

public final class HealthNavListener implements View.OnClickListener {
    // Which health row this listener belongs to
    public final int type;
    public final HealthActivity activity;

    public HealthNavListener(HealthActivity healthActivity, int type) {
        this.type = type;
        this.activity = healthActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        HealthActivity activity = this.activity;
        int type = this.type;
        if (type == 0) {
            activity.openReminderSet(0);
        } else if (type == 1) {
            activity.openReminderSet(2);
        } else if (type != 2) {
            activity.openReminderSet(10);
        } else {
            activity.openReminderSet(9);
        }
    }
}
