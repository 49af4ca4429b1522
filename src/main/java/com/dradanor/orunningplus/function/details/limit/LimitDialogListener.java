/*
 * Handles a dialog's buttons in LimitDetailsActivity: cancel closes it, while OK calls
 * shareScreenshot on the shared ShareUtils instance with the activity and then closes the dialog.
 */
package com.dradanor.orunningplus.function.details.limit;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.ShareUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class LimitDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public final LimitDetailsActivity limitActivity;

    public LimitDialogListener(CommonDialog commonDialog, LimitDetailsActivity limitActivity) {
        this.dialog = commonDialog;
        this.limitActivity = limitActivity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        ShareUtils shareUtil = DateUtils.shareUtils;

        LimitDetailsActivity activity = this.limitActivity;

        // The activity fills both arguments of shareScreenshot; dismissing comes afterwards, so
        // the dialog closes once the share call has been made.
        shareUtil.shareScreenshot(activity, activity);

        this.dialog.dismiss();
    }
}
