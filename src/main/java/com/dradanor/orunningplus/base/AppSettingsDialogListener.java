/*
 * Opens the system app-details settings screen for this app when the dialog's OK button is
 * pressed, and does nothing on cancel. The package name comes from DateUtils.commonUtils applied
 * to the application context, and the held activity starts the screen.
 */
package com.dradanor.orunningplus.base;

import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class AppSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    public final BaseActivity activity;

    public AppSettingsDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onOkClick() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        CommonUtils commonUtils = DateUtils.commonUtils;
        // Builds a URI of the form package:<name>, which the details-settings action uses to pick
        // which app's page to show.
        intent.setData(Uri.parse("package:".concat(commonUtils.getAppPackageName(AppContextHolder.getAppContext()))));
        activity.startActivity(intent);
    }
}
