/*
 * Handles the two buttons of a confirmation dialog shown by ContactActivity: cancel only closes
 * it, while OK opens the system app-details settings screen for this app's own package and then
 * closes the dialog.
 */
package com.dradanor.orunningplus.function.contact;

import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class AppSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public final ContactActivity activity;

    public AppSettingsDialogListener(CommonDialog commonDialog, ContactActivity contactActivity) {
        this.dialog = commonDialog;
        this.activity = contactActivity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        CommonUtils commonUtils = DateUtils.NestedUtils;
        String appPackageName = commonUtils.getAppPackageName(AppContextHolder.getAppContext());
        // The package: scheme followed by the package name tells the settings action which app's
        // details page to show.
        Uri uri = Uri.parse("package:".concat(appPackageName));
        intent.setData(uri);

        this.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
