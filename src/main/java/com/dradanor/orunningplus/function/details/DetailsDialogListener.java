/*
 * Handles a dialog's buttons in DetailsActivity: cancel closes it, while OK calls shareScreenshot
 * on the shared ShareUtils instance with the activity and then closes the dialog.
 */
package com.dradanor.orunningplus.function.details;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.ShareUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class DetailsDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public final DetailsActivity activity;

    public DetailsDialogListener(CommonDialog commonDialog, DetailsActivity detailsActivity) {
        this.dialog = commonDialog;
        this.activity = detailsActivity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        ShareUtils shareUtil = DateUtils.shareUtils;
        DetailsActivity detailsActivity = this.activity;

        // The same activity fills both arguments of shareScreenshot; the dialog is dismissed only
        // after the share call returns.
        shareUtil.shareScreenshot(detailsActivity, detailsActivity);

        this.dialog.dismiss();
    }
}
