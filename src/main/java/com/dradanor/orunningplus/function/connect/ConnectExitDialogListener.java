package com.dradanor.orunningplus.function.connect;

import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Dialog listener for ConnectActivity. Cancel finishes the activity. Confirm calls
 * activity.onDialogConfirm(), which decides what happens next, including whether the screen
 * closes.
 */
public final class ConnectExitDialogListener implements CommonDialog.OnClickBottomListener {
    public final ConnectActivity activity;
    public ConnectExitDialogListener(ConnectActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCancelClick() {
        activity.finish();
    }
    @Override
    public final void onOkClick() {
        int defaultState = ConnectActivity.DEFAULT_STATE;
        activity.onDialogConfirm();
    }
}
