/*
 * Posted runnable that hides the custom clock face's loading view; it touches a view, so it must
 * run on the UI thread.
 */
package com.dradanor.orunningplus.function.main.clockface;

import android.view.View;
import com.dradanor.orunningplus.databinding.ActivityCustomClockFaceBinding;

public final class HideViewRunnable implements Runnable {
    public final int mode;
    public final CustomClockFaceActivity activity;

    public HideViewRunnable(CustomClockFaceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches end in the same hide step, so any mode value gives the same result.
        switch (this.mode) {
            case 0:
                int state = CustomClockFaceActivity.stateFlag;
                ((ActivityCustomClockFaceBinding) this.activity.getMBind()).loadingView.setVisibility(View.GONE);
                return;
            default:
                int defaultState = CustomClockFaceActivity.stateFlag;
                ((ActivityCustomClockFaceBinding) this.activity.getMBind()).loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
