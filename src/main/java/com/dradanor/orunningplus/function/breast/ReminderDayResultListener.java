/*
 * Click handler for ReminderDaySelectActivity that hands a chosen value back to the activity that
 * started it, then closes the screen. Each button gets its own listener, with the shared Intent
 * and the action code fixed when it is built. onClick only fills the Intent and calls setResult
 * before finish, so the caller finds the extra in its result callback.
 */
package com.dradanor.orunningplus.function.breast;

import android.content.Intent;
import android.view.View;

/**
 * action picks the "result" extra: 0 gives 1, 1 gives 2, any other value gives 7. Every path
 * passes activity.getRequestCode() as the result code and finishes.
 */
public final class ReminderDayResultListener implements View.OnClickListener {
    public final Intent intent;
    public final ReminderDaySelectActivity activity;
    /**
     * Fixed for each instance, so each button always reports the same result value.
     */
    public final int action;
    public ReminderDayResultListener(Intent intent, ReminderDaySelectActivity activity, int action) {
        this.action = action;
        this.intent = intent;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int defaultPosition = ReminderDaySelectActivity.DEFAULT_POSITION;
                intent.putExtra("result", 1);
                // setResult has to run before finish, or the result is not delivered with the
                // closing activity.
                activity.setResult(activity.getRequestCode(), intent);
                activity.finish();
                break;
            case 1:

                defaultPosition = ReminderDaySelectActivity.DEFAULT_POSITION;
                intent.putExtra("result", 2);
                activity.setResult(activity.getRequestCode(), intent);
                activity.finish();
                break;
            default:

                defaultPosition = ReminderDaySelectActivity.DEFAULT_POSITION;
                intent.putExtra("result", 7);
                activity.setResult(activity.getRequestCode(), intent);
                activity.finish();
                break;
        }
    }
}
