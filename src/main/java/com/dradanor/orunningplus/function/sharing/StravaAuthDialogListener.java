/*
 * Handles the two buttons of a dialog that offers to link a Strava account. Cancel only dismisses
 * the dialog. OK sets two flags on StravaActivity and builds the Strava mobile OAuth authorize URL
 * with activity:write scope. It then opens that URL in the installed Strava app or, if the package
 * is missing, in WebViewActivity, and dismisses the dialog on both paths.
 */
package com.dradanor.orunningplus.function.sharing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.view.CommonDialog;

public final class StravaAuthDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final StravaActivity activity;
    public StravaAuthDialogListener(CommonDialog dialog, StravaActivity stravaActivity) {
        this.dialog = dialog;
        this.activity = stravaActivity;
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onOkClick() {
        StravaActivity stravaActivity = this.activity;
        // Both flags are set before any screen is launched, so they already hold true when the
        // authorization page appears.
        stravaActivity.setUpdateStravaFlag(true);
        stravaActivity.setAutoShareRequested(true);
        // The client id (mode) is sent as client_id. The redirect URI is built from this app's package
        // name.
        Uri build = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon().appendQueryParameter("client_id", String.valueOf(stravaActivity.getMode())).appendQueryParameter("redirect_uri", "xs://" + stravaActivity.getPackageName() + "/stravaRespone").appendQueryParameter("response_type", "code").appendQueryParameter("approval_prompt", "auto").appendQueryParameter("scope", "activity:write").build();
        try {
            // A lookup of the com.strava package decides the route: NameNotFoundException means it
            // is not installed, so the URL goes to WebViewActivity instead.
            stravaActivity.getPackageManager().getPackageInfo("com.strava", 128);
        } catch (PackageManager.NameNotFoundException unused) {
            Intent intent = new Intent(stravaActivity, WebViewActivity.class);
            intent.putExtra(constants.IntentKeys.URL, build.toString());
            stravaActivity.startActivity(intent);
            this.dialog.dismiss();
            return;
        }
        // This is reached only when the package was found; a VIEW intent carrying the https URL
        // lets the system resolve a handler for it.
        stravaActivity.startActivity(new Intent("android.intent.action.VIEW", build));
        this.dialog.dismiss();
    }
}
