package com.dradanor.orunningplus.function.connect;

import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Dialog listener for LimitConnectActivity. Cancel closes both the dialog and the activity.
 * Confirm asks the activity to request permission, then closes only the dialog, so the activity
 * stays open.
 */
public final class LimitConnectDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final LimitConnectActivity activity;
    public LimitConnectDialogListener(LimitConnectActivity activity, CommonDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public final void onCancelClick() {
        dialog.dismiss();
        activity.finish();
    }
    @Override
    public final void onOkClick() {
        int defaultState = LimitConnectActivity.DEFAULT_STATE;
        // The permission request starts before dismiss, while the dialog is still on screen.
        activity.requestPermission();
        dialog.dismiss();
    }
}
