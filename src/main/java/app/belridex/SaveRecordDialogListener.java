/*
 * Bottom-button handler for a CommonDialog opened from BelriDexActivity; unlike the two-argument
 * saveEmoBreath call, this one also passes a mac and a Date, and it leaves the activity's values
 * unchanged.
 */
package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.view.CommonDialog;

import java.util.Date;

/**
 * Confirming stores the current emotion value, breath rate and device mac, stamped with the time
 * of the click.
 */
public final class SaveRecordDialogListener implements CommonDialog.OnClickBottomListener {

    public final CommonDialog dialog;
    public final BelriDexActivity activity;

    public SaveRecordDialogListener(BelriDexActivity activity, CommonDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        // getMDeviceInfo() is used without a null check, so device info must be present on the
        // activity before OK is pressed.
        HealthRecordQuery.INSTANCE.saveEmoBreath(activity.emotionValue, activity.breathRate, activity.getMDeviceInfo().getMac(), new Date());
            dialog.dismiss();
    }
}
