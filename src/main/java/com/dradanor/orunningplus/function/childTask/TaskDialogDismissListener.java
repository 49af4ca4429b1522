/*
 * Bottom-button listener that closes the CommonDialog it was built with, whichever button is
 * pressed, and does nothing else.
 */
package com.dradanor.orunningplus.function.childTask;

import com.dradanor.orunningplus.view.CommonDialog;

public final class TaskDialogDismissListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public TaskDialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }
    @Override
    public final void onOkClick() {
        dialog.dismiss();
    }
}
