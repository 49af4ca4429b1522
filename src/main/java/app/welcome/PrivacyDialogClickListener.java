/*
 * Reacts to the privacy dialog's two bottom buttons. Cancel dismisses the dialog and ends the
 * whole process. OK dismisses it and lets the welcome activity move on to its next screen.
 */
package app.welcome;

import android.os.Process;

import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.CommonDialog;

public final class PrivacyDialogClickListener implements CommonDialog.OnClickBottomListener {
    public final WelcomeActivity activity;
    public final CommonDialog dialog;

    public PrivacyDialogClickListener(CommonDialog commonDialog, WelcomeActivity welcomeActivity) {
        this.dialog = commonDialog;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onCancelClick() {
        String str = LogTags.TAG;
        AppLogger.logDebug("onCancelClick");
        this.dialog.dismiss();
        // Killing the app's own pid and then calling System.exit(0) keeps the app from running on
        // after the user declines.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public final void onOkClick() {
        String str = LogTags.TAG;
        AppLogger.logDebug("onOkClick");
        this.dialog.dismiss();
        int i = WelcomeActivity.DEFAULT_FLAG;
        this.activity.jumpToNextScreen();
    }
}
