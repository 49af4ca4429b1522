/*
 * Routes taps on the legal settings screen; each listener is built with a fixed index and its
 * LawSettingsActivity. Index 0 opens the vulnerability disclosure policy in a WebViewActivity,
 * index 1 opens the special permission page, and any other index closes the screen.
 */
package app.helpers;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.special.SpecialPermissionActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

import kotlin.Unit;

import res.StringRes;
import constants.IntentKeys;

public final class LawSettingsClickListener implements View.OnClickListener {
    public final int index;
    public final LawSettingsActivity activity;

    public LawSettingsClickListener(LawSettingsActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LawSettingsActivity clickListenerActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = LawSettingsActivity.zeroValue;
                // The web intent carries the URL from DateUtils.NestedUtils.getVulnerabilityUrl,
                // the title resource passed through ChildTaskUtils, and url_type set to VB for the
                // receiving page.
                Intent intent = new Intent(clickListenerActivity, WebViewActivity.class);
                intent.putExtra(IntentKeys.EXTRA_URL, DateUtils.NestedUtils.getVulnerabilityUrl());
                int settingsVulnerabilityDisclosurePolicy = StringRes.settings_vulnerability_disclosure_policy;
                ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, settingsVulnerabilityDisclosurePolicy, "getString(...)", intent, "activity_action_title");
                intent.putExtra("url_type", "VB");
                Unit unit = Unit.INSTANCE;
                clickListenerActivity.getClass();
                clickListenerActivity.startActivity(intent);
                break;
            case 1:
                i = LawSettingsActivity.zeroValue;
                clickListenerActivity.getClass();
                clickListenerActivity.startActivity(new Intent(clickListenerActivity, SpecialPermissionActivity.class));
                break;
            // Every index other than 0 and 1, such as 2 or -1, finishes the activity instead of
            // opening a page, so that row returns from the screen.
            default:
                i = LawSettingsActivity.zeroValue;
                clickListenerActivity.finish();
                break;
        }
    }
}
