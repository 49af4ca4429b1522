/*
 * RxJava Action that ends SportPushActivity's loading state after a timeout. It logs the timeout,
 * stops the loading view and swaps the loading layout for the result layout.
 */
package com.dradanor.orunningplus.function.sportPush;

import android.view.View;

import com.dradanor.orunningplus.utils.AppLogger;

public final class SportPushTimeoutRunnable implements io.reactivex.rxjava3.functions.Action {

    public final int mode;
    public final SportPushActivity activity;


    public SportPushTimeoutRunnable(SportPushActivity sportPushActivity, int mode) {
        this.mode = mode;
        this.activity = sportPushActivity;
    }

    @Override
    public final void run() {
        SportPushActivity sportPushActivity = this.activity;
        int i = this.mode;
        // Both branches take the same steps, so mode does not change the outcome.
        switch (i) {
            case 0:
                AppLogger.logDebug("getDialCustomListGUI超时 --- ");
                sportPushActivity.getMBind().loadingView.stopLoading();
                sportPushActivity.getMBind().loadingLayout.setVisibility(View.GONE);
                sportPushActivity.getMBind().resultLayout.setVisibility(View.VISIBLE);
                return;
            default:
                AppLogger.logDebug("getDialCustomListGUI超时 --- ");
                sportPushActivity.getMBind().loadingView.stopLoading();
                sportPushActivity.getMBind().loadingLayout.setVisibility(View.GONE);
                sportPushActivity.getMBind().resultLayout.setVisibility(View.VISIBLE);
        }
    }
}
