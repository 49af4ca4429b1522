/*
 * Bottom-button handler for the report's share dialog: confirming shares a screenshot of the
 * report activity, and cancelling only closes the dialog.
 */
package app.click.ecg;

import com.dradanor.orunningplus.function.ecg.EcgReportActivity;
import com.dradanor.orunningplus.utils.ShareUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class EcgReportDialogListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;
    public final EcgReportActivity activity;

    public EcgReportDialogListener(CommonDialog dialog, EcgReportActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The activity is passed as both arguments of shareScreenshot, and the dialog is dismissed
     * only after the share call returns.
     */
    @Override
    public void onOkClick() {
        ShareUtils.INSTANCE.shareScreenshot(activity, activity);
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }
}
