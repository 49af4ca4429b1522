/*
 * Handles the two buttons of a CommonDialog for a BaseActivity. Cancel clears the shared
 * DateUtils.stopLocation flag, and OK launches ActivityIntents.resultIntent for a result.
 */
package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

import intents.ActivityIntents;

public final class ActivityResultDialogListener implements CommonDialog.OnClickBottomListener {
    public final BaseActivity activity;

    public ActivityResultDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        DateUtils.stopLocation = false;
    }

    @Override
    public final void onOkClick() {
        // The result comes back to the activity tagged with request code 111, which lets it tell
        // this result apart from others.
        activity.startActivityForResult(ActivityIntents.resultIntent, 111);
    }
}
