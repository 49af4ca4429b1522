/*
 * Closes the dialog on either button and does nothing else, for dialogs whose buttons only need to
 * close them.
 */
package com.dradanor.orunningplus.function.main;

import com.dradanor.orunningplus.view.CommonDialog;

public final class DismissDialogListener implements CommonDialog.OnClickBottomListener {
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public DismissDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }
}
