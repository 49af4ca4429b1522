package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Confirming shares a screenshot of the activity (the dialog warns that sharing leaves the app),
 * then closes the dialog. Cancelling only closes it.
 */
public final class DetectionResetDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final BelriDexActivity activity;

    public DetectionResetDialogListener(BelriDexActivity activity, CommonDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        // The activity is passed for both parameters of shareScreenshot.
        DateUtils.shareUtils.shareScreenshot(activity, activity);
        dialog.dismiss();
    }
}
