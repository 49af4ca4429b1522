/*
 * Bottom-button handler for a CommonDialog opened from BelriDexActivity; both buttons end by
 * dismissing the dialog.
 */
package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Confirming saves the activity's lastHeartRate as a heart rate record. Cancelling leaves the
 * stored records untouched.
 */
public final class ClearDetectionDialogListener implements CommonDialog.OnClickBottomListener {
    public final BelriDexActivity activity;
    public final CommonDialog dialog;
    public ClearDetectionDialogListener(BelriDexActivity activity, CommonDialog dialog ){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        // lastHeartRate is read at click time, not when the listener was built, so a value updated
        // while the dialog is open is the one saved.
        HealthRecordQuery.INSTANCE.saveCurrentHeartRate(activity.lastHeartRate);
        dialog.dismiss();
    }
}
