/*
 * Click handler for MySmartDevicesActivity. Action 0 opens ConnectActivity with isMySmartDevices
 * set to true. Any other action finishes the activity when isFlag() is true. Otherwise it shows
 * the progress dialog and, 100 ms later on the main thread, runs MySmartDevicesDelayedTask with
 * action 1, which restarts MainActivity in a cleared task.
 */
package com.dradanor.orunningplus.function.connect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class MySmartDevicesClickListener implements View.OnClickListener {
    public final int action;
    public final MySmartDevicesActivity activity;
    public MySmartDevicesClickListener(MySmartDevicesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int mode = MySmartDevicesActivity.DEFAULT_MODE;
                Intent mySmartDevicesIntent = new Intent(activity, ConnectActivity.class);
                mySmartDevicesIntent.putExtra("isMySmartDevices", true);
                activity.startActivity(mySmartDevicesIntent); //去蓝牙连接界面
                break;
            default:
                if (!activity.isFlag()) {

                    // progressDialog is read again after the isShowing check and null-checked each
                    // time, so a field cleared in between is skipped. A dialog that is already
                    // showing is left as it is.
                    if (activity.progressDialog != null) {
                        Dialog progressDialogRef = activity.progressDialog;

                        if (!progressDialogRef.isShowing()) {
                            progressDialogRef = activity.progressDialog;

                            if (progressDialogRef != null) {
                                progressDialogRef.show();
                            }
                        }
                    }
                    // The task is posted rather than run at once, so this click returns first and
                    // the dialog can be drawn before the 100 ms delay runs out.
                    new Handler(Looper.getMainLooper()).postDelayed(new MySmartDevicesDelayedTask(activity, 1), 100L);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
