/*
 * Dialog listener where only OK does anything: it dismisses the dialog, while Cancel leaves the
 * dialog open.
 */
package com.dradanor.orunningplus.function.googleFit;

import com.dradanor.orunningplus.view.CommonDialog;

public final class HealthConnectCancelListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public HealthConnectCancelListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onOkClick() {
        this.dialog.dismiss();
    }
}
