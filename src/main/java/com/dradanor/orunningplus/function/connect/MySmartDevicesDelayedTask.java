/*
 * Runnable that carries out one of two delayed steps on MySmartDevicesActivity, chosen by action.
 * Action 0 hides the progress dialog if it is showing. Any other value starts MainActivity as the
 * root of a new, cleared task, which drops the back stack holding this screen.
 * MySmartDevicesClickListener posts it with action 1.
 */
package com.dradanor.orunningplus.function.connect;

import android.app.Dialog;
import android.content.Intent;

import com.dradanor.orunningplus.function.main.MainActivity;

public final class MySmartDevicesDelayedTask implements Runnable {
    public final int action;
    public final MySmartDevicesActivity activity;

    public MySmartDevicesDelayedTask(MySmartDevicesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0:
                Dialog progressDialogRef = activity.progressDialog;
                // Checking for null and for isShowing makes this a no-op when the dialog was never
                // created or is already closed.
                if (progressDialogRef != null && progressDialogRef.isShowing()) {
                    Dialog progressDialogRef2 = activity.progressDialog;
                    if (progressDialogRef2 != null) {
                        progressDialogRef2.dismiss();
                    }
                }
                break;
            default:
                int constant = MySmartDevicesActivity.DEFAULT_MODE;
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(mainIntent);
                break;
        }
    }
}
