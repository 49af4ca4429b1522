/*
 * Bottom-button handler for a CommonDialog opened from BelriDexActivity; it reads and writes the
 * activity's public emotionValue and breathRate fields directly, and both buttons end by
 * dismissing the dialog.
 */
package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Confirming stores the emotion value and breath rate and resets the activity's counters to zero.
 */
public final class ResetCountDialogListener implements CommonDialog.OnClickBottomListener {

    public final CommonDialog dialog;
    public final BelriDexActivity activity;

    public ResetCountDialogListener(BelriDexActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        HealthRecordQuery.INSTANCE.saveEmoBreath(activity.emotionValue,activity.breathRate);
        // The save must come first: zeroing before it would store 0 and 0. For example, values 5
        // and 12 are saved, then both become 0.
        activity.emotionValue = 0;
        activity.breathRate = 0;
        dialog.dismiss();
    }
}
