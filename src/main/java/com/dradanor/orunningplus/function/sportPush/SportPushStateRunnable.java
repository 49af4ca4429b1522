/*
 * Applies one of three UI outcomes of a sport push to SportPushActivity, chosen by mode. Mode 0
 * shows a network error toast. Mode 1 hides the progress bar and text and re-enables and selects
 * the push button. Any other value does both.
 */
package com.dradanor.orunningplus.function.sportPush;

import android.view.View;

import com.dradanor.orunningplus.OSportApplication;

public final class SportPushStateRunnable implements Runnable {

    public final int mode;
    public final SportPushActivity activity;


    public SportPushStateRunnable(SportPushActivity sportPushActivity, int mode) {
        this.mode = mode;
        this.activity = sportPushActivity;
    }


    @Override
    public final void run() {
        SportPushActivity sportPushActivity = this.activity;
        switch (mode) {
            case 0:
                int network_error = res.StringRes.network_error;
                // The network_error resource id is passed with the application context holder to
                // ComponentUtilsAliases.j, and the string it returns is shown as the toast.
                String stringResource = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, network_error, "getString(...)");
                sportPushActivity.showToast(stringResource);
                return;
            case 1:
                // Restores the idle push controls so the push button can be pressed again.
                sportPushActivity.getMBind().progressBar.setVisibility(View.GONE);
                sportPushActivity.getMBind().progressText.setVisibility(View.GONE);
                sportPushActivity.getMBind().pushButton.setEnabled(true);
                sportPushActivity.getMBind().pushButton.setSelected(true);
                return;
            default:
                // This error path also resets the controls, combining cases 0 and 1 in that order.
                int network_error2 = res.StringRes.network_error;
                String stringResource2 = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, network_error2, "getString(...)");
                sportPushActivity.showToast(stringResource2);
                sportPushActivity.getMBind().progressBar.setVisibility(View.GONE);
                sportPushActivity.getMBind().progressText.setVisibility(View.GONE);
                sportPushActivity.getMBind().pushButton.setEnabled(true);
                sportPushActivity.getMBind().pushButton.setSelected(true);
                return;
        }
    }
}
