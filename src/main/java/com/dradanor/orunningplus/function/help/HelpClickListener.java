/*
 * Handles clicks on the help screen, with the action fixed by the mode given at construction. Mode
 * 0 opens the support URL in WebViewActivity and sets a localized FAQ title on the intent. Every
 * other mode, such as 1, opens DiagnosticsActivity through the activity's startTo helper.
 */
package com.dradanor.orunningplus.function.help;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils;
import constants.IntentKeys;
import res.StringRes;

public final class HelpClickListener implements View.OnClickListener {
    private final HelpActivity activity;
    /**
     * Chooses the branch in onClick. Only 0 is handled specially, and any other value, including
     * negatives, goes to the diagnostics branch.
     */
    private final int mode;
    @Override
    public final void onClick(View view) {
        HelpActivity helpActivity = this.activity;
        switch (this.mode) {
            case 0:
                AppLogger.logDebug("FAQ 访问地址  " + DateUtils.NestedUtils.getSupportUrl());
                Intent intent = new Intent(helpActivity, WebViewActivity.class);
                intent.putExtra(IntentKeys.URL, DateUtils.NestedUtils.getSupportUrl());
                // Stores the localized FAQ string under the activity_action_title extra key for
                // the web screen to use as its title. It must be added before startActivity below,
                // because extras added later would not be delivered.
                ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, StringRes.faq, "getString(...)", intent,
                        "activity_action_title");
                helpActivity.startActivity(intent);

                break;
            default: {
                helpActivity.startTo(DiagnosticsActivity.class);

                break;
            }
        }
    }

    public HelpClickListener(HelpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
