/*
 * OK passes the dial id given at construction to BleDeviceManager.setDialPath and then dismisses
 * the dialog. Cancel only dismisses it.
 */
package com.dradanor.orunningplus.function.main.clockface;

import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.view.CommonDialog;

public final class SelectDialDialogListener implements CommonDialog.OnClickBottomListener {
    /**
     * Captured when the dialog is built, so OK applies the id chosen at that point, whatever
     * changes later.
     */
    private final String dialId;
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        BleDeviceManager.getInstance().setDialPath(this.dialId);
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public SelectDialDialogListener(CommonDialog dialog, String dialId) {
        this.dialog = dialog;
        this.dialId = dialId;
    }
}
