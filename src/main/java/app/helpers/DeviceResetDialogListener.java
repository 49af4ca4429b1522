/*
 * Confirms a device reset from a dialog. OK records the reset in preferences, announces it on the
 * event bus and closes the dialog, while cancel only closes it.
 */
package app.helpers;

import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.CommonDialog;

import constants.PermissionConstants;
import event.EventMessage;
import app.callbacks.EventBus;

public final class DeviceResetDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public DeviceResetDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        kotlin.Lazy preferenceStore = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
        SharedPrefsUtils.putValue(Boolean.TRUE, "is_reset");
        EventBus.getDefault().post(new EventMessage(PermissionConstants.DEVICE_EVENT, "DEVICE_RESET"));
        // The dialog closes only after both the flag and the event are out, so an exception in
        // either step leaves it open.
        dialog.dismiss();
    }
}
