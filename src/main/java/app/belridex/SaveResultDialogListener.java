/*
 * Bottom-button handler for a CommonDialog opened from BelriDexActivity: OK saves the current
 * emotion value and breath rate with the mac from getMDeviceInfo and the click time, then
 * dismisses; cancel only dismisses.
 */
package app.belridex;

import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.view.CommonDialog;

import java.util.Date;

public final class SaveResultDialogListener implements CommonDialog.OnClickBottomListener{
    public final BelriDexActivity activity;
    public final CommonDialog dialog;

    public SaveResultDialogListener(BelriDexActivity activity,CommonDialog dialog ){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        String deviceInfo = activity.getMDeviceInfo().getMac();
        // All values are read when OK is clicked, not when the listener is built.
        HealthRecordQuery.INSTANCE.saveEmoBreath(activity.emotionValue,activity.breathRate, deviceInfo,new Date());
        dialog.dismiss();
    }
}
