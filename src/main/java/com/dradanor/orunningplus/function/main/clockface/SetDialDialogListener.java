/*
 * OK passes the dial id given at construction to BleDeviceManager.setDialPath and then dismisses
 * the dialog. Cancel only dismisses it. It behaves the same as SelectDialDialogListener.
 */
package com.dradanor.orunningplus.function.main.clockface;

import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.view.CommonDialog;

public final class SetDialDialogListener implements CommonDialog.OnClickBottomListener {
    private final String dialId;
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        // The path is set before dismissal, so the dialog closes only after setDialPath has
        // returned.
        BleDeviceManager.getInstance().setDialPath(this.dialId);
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public SetDialDialogListener(CommonDialog dialog, String dialId) {
        this.dialog = dialog;
        this.dialId = dialId;
    }
}
