/*
 * OK clears the data held by the UserDataManager singleton and then dismisses the dialog. Cancel
 * only dismisses it.
 */
package com.dradanor.orunningplus.function.main;

import userdata.UserDataManager;
import com.dradanor.orunningplus.view.CommonDialog;

public final class ClearDataDialogListener implements CommonDialog.OnClickBottomListener {
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        // Clearing comes first, so the dialog closes only after clearData has returned.
        UserDataManager.getInstance().clearData();
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public ClearDataDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }
}
