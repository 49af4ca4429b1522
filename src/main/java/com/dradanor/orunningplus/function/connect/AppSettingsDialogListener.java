package com.dradanor.orunningplus.function.connect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Dialog listener for ConnectActivity. Confirm opens the system app-details settings page for this
 * app's own package and leaves the activity open. Cancel closes the connect screen.
 */
public final class AppSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    public final ConnectActivity activity;

    public AppSettingsDialogListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        activity.finish();
    }

    @Override
    public final void onOkClick() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        CommonUtils utilsRef = DateUtils.commonUtils;
        Object contextRef = OSportApplication.contextHolder;
        // getClass() throws a NullPointerException if contextHolder is null, so the app context is
        // only read once the holder exists.
        contextRef.getClass();
        Context appContext = AppContextHolder.getAppContext();
        // The data URI has the form "package:<name>", which APPLICATION_DETAILS_SETTINGS uses to
        // choose the app whose page is shown.
        String packageUrl = "package:" + utilsRef.getAppPackageName(appContext);
        Uri appSettingUri = Uri.parse(packageUrl);
        intent.setData(appSettingUri);
        activity.startActivity(intent);
    }
}
