/*
 * Handles clicks on the privacy policy screen, with mode choosing the button. Each accepting path
 * stores a policy version under PP_VERSION, calls the static
 * PrivacyPolicyActivity.onPolicyAccepted and then starts PermissionActivity, in that order. Mode 0
 * only accepts. Mode 1 also sets IS_CREATE_POLICY to true and changes the backgrounds of b and d.
 * Any other mode accepts only when the activity's isPolicyRead is true and otherwise exits the
 * app. The stored version is either a fixed constant for two listed package names or a string
 * fetched from one of two sources.
 */
package app.welcome;

import android.view.View;

import com.dradanor.orunningplus.ColorDrawableIds;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.databinding.ActivityPrivacyPolicyBinding;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import app.device.TelephonyUtils;
import app.misc.SessionStore;
import app.util2.PackageUtils;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    /**
     * Which button this listener serves. 0 and 1 accept unconditionally; any other value depends
     * on isPolicyRead.
     */
    public final int mode;
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity privacyPolicyActivity, int i) {
        this.mode = i;
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String packageName;
        // Flag for the fixed-version case. It is a local, so every click starts from 0.
        int i = 0;
        final PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        switch (this.mode) {
            case 0:
                int index = PrivacyPolicyActivity.defaultIndex;
                // The app's package name decides between the fixed version and a fetched one.
                packageName = PackageUtils.getAppPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils);
                // these builds store a fixed policy version
                if (packageName.equals("com.example.brandwatch") || packageName.equals("com.example.activeband")) {
                    i = 1;
                }
                if (i != 0) {
                    SharedPrefsUtils.putValue(Float.parseFloat("20240328"), "PP_VERSION");
                } else {
                    // getRemoteConfigReady picks which of two calls supplies the version string.
                    // Either result must be non-null, because isEmpty is called on it.
                    if (TelephonyUtils.getSharedInstance().getRemoteConfigReady()) {
                        str = com.jieli.component.utils.ComponentUtilsAliases.l("privacypolicy_app_version", "getValueAsString(...)");
                    } else {
                        str = com.jieli.component.utils.ComponentUtilsAliases.k("privacypolicy_app_version");
                    }
                    // An unconfigured version (no config service: "") is stored as 0; a non-numeric
                    // one makes Float.parseFloat throw, skipping the acceptance and navigation below.
                    SharedPrefsUtils.putValue(str.isEmpty() ? 0f : Float.parseFloat(str), "PP_VERSION");
                }
                // Runs before startTo, so acceptance is recorded ahead of navigation on every
                // accepting path.
                PrivacyPolicyActivity.onPolicyAccepted();
                privacyPolicyActivity.startTo(PermissionActivity.class);
                return;
            case 1:
                int selectedIndex = PrivacyPolicyActivity.defaultIndex;
                // Mode 1 gives b bg_bt_privacy_quit and d bg_bt_privacy_cancel before accepting.
                SharedPrefsUtils.putValue(Boolean.TRUE, "IS_CREATE_POLICY");
                ((ActivityPrivacyPolicyBinding) privacyPolicyActivity.getMBind()).b.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_quit);
                ((ActivityPrivacyPolicyBinding) privacyPolicyActivity.getMBind()).d.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_cancel);
                // From here mode 1 repeats mode 0's version storing and navigation step for step.
                packageName = PackageUtils.getAppPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils);
                if (packageName.equals("com.example.brandwatch") || packageName.equals("com.example.activeband")) {
                    i = 1;
                }
                if (i != 0) {
                    SharedPrefsUtils.putValue(Float.parseFloat("20240328"), "PP_VERSION");
                } else {
                    if (TelephonyUtils.getSharedInstance().getRemoteConfigReady()) {
                        str = com.jieli.component.utils.ComponentUtilsAliases.l("privacypolicy_app_version", "getValueAsString(...)");
                    } else {
                        str = com.jieli.component.utils.ComponentUtilsAliases.k("privacypolicy_app_version");
                    }
                    SharedPrefsUtils.putValue(str.isEmpty() ? 0f : Float.parseFloat(str), "PP_VERSION");
                }
                PrivacyPolicyActivity.onPolicyAccepted();
                privacyPolicyActivity.startTo(PermissionActivity.class);
                return;
            default:
                // When the policy has not been read, nothing is stored and the click (labelled
                // "disagree" then) leaves the app. When it has been read, IS_CREATE_POLICY becomes
                // false and the backgrounds swap the other way.
                if (privacyPolicyActivity.isPolicyRead) {
                    SharedPrefsUtils.putValue(Boolean.FALSE, "IS_CREATE_POLICY");
                    ((ActivityPrivacyPolicyBinding) privacyPolicyActivity.getMBind()).b.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_cancel);
                    ((ActivityPrivacyPolicyBinding) privacyPolicyActivity.getMBind()).d.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_quit);
                    // These are the same version and navigation steps as modes 0 and 1, so all
                    // three accepting paths write PP_VERSION the same way.
                    packageName = PackageUtils.getAppPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils);
                    if (packageName.equals("com.example.brandwatch") || packageName.equals("com.example.activeband")) {
                        i = 1;
                    }
                    if (i != 0) {
                        SharedPrefsUtils.putValue(Float.parseFloat("20240328"), "PP_VERSION");
                    } else {
                        if (TelephonyUtils.getSharedInstance().getRemoteConfigReady()) {
                            str = com.jieli.component.utils.ComponentUtilsAliases.l("privacypolicy_app_version", "getValueAsString(...)");
                        } else {
                            str = com.jieli.component.utils.ComponentUtilsAliases.k("privacypolicy_app_version");
                        }
                        SharedPrefsUtils.putValue(str.isEmpty() ? 0f : Float.parseFloat(str), "PP_VERSION");
                    }
                    PrivacyPolicyActivity.onPolicyAccepted();
                    privacyPolicyActivity.startTo(PermissionActivity.class);
                    return;
                }
                // Reached only when isPolicyRead is false, so this path never calls
                // onPolicyAccepted or opens PermissionActivity.
                SessionStore.getInstance().exitApp();
                return;
        }
    }
}
