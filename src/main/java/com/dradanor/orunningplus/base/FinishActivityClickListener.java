/*
 * A click listener that closes the given activity.
 */
package com.dradanor.orunningplus.base;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public FinishActivityClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both nonzero and zero action values end in finish(), so the tag does not change what
        // happens.
        if (this.action != 0) {
            activity.finish();
            return;
        }
        activity.finish();
    }
}
