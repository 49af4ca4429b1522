/*
 * Bottom-button handler whose confirm button closes the dialog it holds.
 */
package app.click.settings;

import com.dradanor.orunningplus.view.CommonDialog;

public final class CloseDialogListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;

    /**
     * The dialog is fixed at construction, so each listener instance serves exactly one dialog.
     */
    public CloseDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOkClick() {
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
    }
}
