/*
 * Opens the settings web page whose URL was given at construction in WebViewActivity. Action 0
 * treats the page as the privacy policy, and any other action treats it as safety information.
 * Both cases set the URL and a title taken from a string resource; only the privacy case adds a
 * url_type extra.
 */
package app.click.settings;

import android.content.Intent;
import android.view.View;

import constants.IntentKeys;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import res.StringRes;

public final class SettingsWebLinkListener implements View.OnClickListener {
    
    public final int action;
    public final SettingsFragment fragment;
    public final String url;

    public SettingsWebLinkListener(SettingsFragment fragment, String url, int action) {
        this.action = action;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // The title is attached through ChildTaskUtils under the activity_action_title key,
            // using the privacy-policy string resource and the intent built just above.
            case 0: { // Privacy Policy
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra(IntentKeys.WEB_URL, url);
                ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, StringRes.settings_privacy_policy,
                        "getString(...)", intent, "activity_action_title");
                // The value PP tags the page type; the safety branch sends no url_type extra at
                // all.
                intent.putExtra("url_type", "PP");
                fragment.startActivity(intent);
                break;
            }
            // Any action other than 0 lands here, not only 1, and it gets the safety-information
            // title.
            default: { // Safety information
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra(IntentKeys.WEB_URL, url);
                ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, StringRes.setting_safety_information,
                        "getString(...)", intent, "activity_action_title");
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
