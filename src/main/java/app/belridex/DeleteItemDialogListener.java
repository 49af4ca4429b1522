package app.belridex;

import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Saves the heart rate captured when the dialog was built (recordId) as a heart rate record.
 */
public final class DeleteItemDialogListener implements CommonDialog.OnClickBottomListener {

    public final int recordId;
    public final CommonDialog dialog;

    public DeleteItemDialogListener( int recordId,CommonDialog dialog) {
        this.recordId = recordId;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        HealthRecordQuery.INSTANCE.saveCurrentHeartRate(recordId);
        dialog.dismiss();
    }
}
