/*
 * OK dismisses the dialog and opens WebViewActivity on the stability URL from DateUtils, with a
 * localized title. Cancel only dismisses it.
 */
package com.dradanor.orunningplus.function.main;

import android.content.Context;
import android.content.Intent;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils;
import com.dradanor.orunningplus.view.CommonDialog;
import constants.IntentKeys;
import res.StringRes;

public final class StabilityWebDialogListener implements CommonDialog.OnClickBottomListener {
    private final MainActivity activity;
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        this.dialog.dismiss();
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(IntentKeys.URL, DateUtils.getStabilityUrl());
        // Resolves the settings_stability string through OSportApplication.contextHolder and
        // stores it under activity_action_title, the same key HelpClickListener uses for its FAQ
        // page. It is added before the start call below.
        ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, StringRes.settings_stability, "getString(...)",
                intent, "activity_action_title");
        this.activity.startActivity(intent);
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public StabilityWebDialogListener(CommonDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
