/*
 * Handles a dialog's buttons in ContactActivity: cancel closes it, while OK launches the system
 * picker for a phone-number entry and closes the dialog.
 */
package com.dradanor.orunningplus.function.contact;

import android.content.Intent;

import com.dradanor.orunningplus.view.CommonDialog;

public final class PickContactDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public final ContactActivity activity;

    public PickContactDialogListener(CommonDialog commonDialog, ContactActivity contactActivity) {
        this.dialog = commonDialog;
        this.activity = contactActivity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        Intent intent = new Intent("android.intent.action.PICK");
        String str = "vnd.android.cursor.dir/phone_v2";
        intent.setType(str);
        // The picked entry is returned to the activity's onActivityResult, tagged with the request
        // code from getRequestContactPickSecond().
        this.activity.startActivityForResult(intent, this.activity.getRequestContactPickSecond());
        this.dialog.dismiss();
    }
}
