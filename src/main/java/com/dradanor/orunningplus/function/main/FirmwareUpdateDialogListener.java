/*
 * Handles the firmware update prompt shown by MainActivity. Both buttons set the activity's
 * dfuCheckDone flag and dismiss its updateDialogFragment when that field is non-null. OK also
 * opens FirmwareUpdateActivity and posts the FirmVersionBean, given at construction, as a sticky
 * FIRMWARE_NEW_VERSION_AVAILABLE_DATA event.
 */
package com.dradanor.orunningplus.function.main;

import com.dradanor.orunningplus.bean.FirmVersionBean;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import event.EventMessage;

public final class FirmwareUpdateDialogListener implements CommonDialog.OnClickBottomListener {
    private final FirmVersionBean firmwareBean;
    private final MainActivity activity;
    @Override
    public final void onOkClick() {
        MainActivity mainActivity = this.activity;
        FirmVersionBean firmwareBean = this.firmwareBean;
        mainActivity.dfuCheckDone = true;
        mainActivity.startTo(FirmwareUpdateActivity.class);
        // The event is posted sticky so the update screen started on the line above can still
        // receive the version data if it subscribes after this post.
        app.callbacks.EventBus.getDefault().postSticky(new EventMessage("FIRMWARE_NEW_VERSION_AVAILABLE_DATA", firmwareBean));
        // The dialog is read from the activity field instead of being held here, and that field
        // can be null, hence the check.
        if (mainActivity.updateDialogFragment != null) {
            CommonDialog dialogFragment = mainActivity.updateDialogFragment;
            dialogFragment.dismiss();
        }

    }

    @Override
    public final void onCancelClick() {
        MainActivity mainActivity = this.activity;
        mainActivity.dfuCheckDone = true;
        if (mainActivity.updateDialogFragment != null) {
            CommonDialog dialogFragment = mainActivity.updateDialogFragment;
            dialogFragment.dismiss();
        }

    }

    public FirmwareUpdateDialogListener(MainActivity activity, FirmVersionBean firmwareBean) {
        this.activity = activity;
        this.firmwareBean = firmwareBean;
    }
}
