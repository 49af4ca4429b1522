/*
 * Handles the two buttons of a confirmation dialog. Cancel dismisses it, while OK has the health
 * manager build a command from the bytes 12 and -59 and hands that command to the BLE manager to
 * send.
 */
package app.helpers;

import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleConstants;
import com.dradanor.orunningplus.view.CommonDialog;

public final class CommandDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public CommandDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        Object commandConstant = BleConstants.Companion;
        BleConstants bleConstants = ManagerHolder.getBleManager();
        bleConstants.getClass();
        bleConstants.sendCommand(ManagerHolder.getHealthManager().buildCommand((byte) 12, (byte) -59));
    }
}
