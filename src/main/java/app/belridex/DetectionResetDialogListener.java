package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Confirming hands the activity to DateUtils.start, then closes the dialog. Cancelling only closes
 * it.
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
        // The activity is passed for both parameters of start.
        DateUtils.INSTANCE.start(activity, activity);
        dialog.dismiss();
    }
}
