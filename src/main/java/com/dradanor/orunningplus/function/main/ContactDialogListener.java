/*
 * OK dismisses the dialog and opens ContactActivity through MainActivity. Cancel only dismisses
 * it.
 */
package com.dradanor.orunningplus.function.main;

import android.content.Context;
import android.content.Intent;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.dradanor.orunningplus.view.CommonDialog;

public final class ContactDialogListener implements CommonDialog.OnClickBottomListener {
    private final MainActivity activity;
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        this.dialog.dismiss();
        Context context = AppContextHolder.getAppContext();
        // The intent is built from the application context but started through the activity. An
        // activity start needs no new-task flag, so the screen opens in the activity's own task.
        Intent intent = new Intent(context, ContactActivity.class);
        this.activity.startActivity(intent);

    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public ContactDialogListener(CommonDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
