/*
 * On confirm, records a reset flag in shared preferences and announces a device reset on the event
 * bus under the device event key. Cancel only closes the dialog.
 */
package app.click.settings;

import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.CommonDialog;
import constants.PermissionConstants;
import app.callbacks.EventBus;
import event.EventMessage;

public final class ResetDeviceDialogListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;

    public ResetDeviceDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOkClick() {
        // The flag is stored before the event goes out, so it is already set when the message is
        // posted.
        SharedPrefsUtils.putValue(Boolean.TRUE, "is_reset");
        EventBus.getInstance().post(new EventMessage(PermissionConstants.DEVICE_EVENT, "DEVICE_RESET"));
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }
}
