/*
 * Dialog button handler that ends a GPS sport session: cancel only closes the dialog, while OK
 * marks the activity's reminder as shown, saves the sport record, sends sport state 1 through the
 * BLE device manager and then closes the dialog.
 */
package app.listeners;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * @see CommonDialog.OnClickBottomListener
 */
public final class GpsEndConfirmListener implements CommonDialog.OnClickBottomListener {

    public final CommonDialog dialog;
    public final GpsSportActivity activity;

    public GpsEndConfirmListener(final CommonDialog dialog, final GpsSportActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        final GpsSportActivity a = this.activity;
        a.reminderShown = true;
        a.saveSportRecord();
        BleDeviceManager.getInstance().sendSportState(1);
        this.dialog.dismiss();
    }
}
