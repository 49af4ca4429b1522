/*
 * Handles the buttons of a Drive access dialog. OK dismisses the dialog and checks whether the
 * last signed-in Google account grants the drive.file scope. If no account is signed in or the
 * scope is missing, it starts Google sign-in, and the result returns to the activity under
 * GoogleDirveActivity.REQUEST_CODE. If the scope is granted, it asks the activity's presenter to
 * refresh the sync state for that account.
 */
package com.dradanor.orunningplus.function.googleDrive;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.dradanor.orunningplus.view.CommonDialog;

import java.util.HashSet;

public final class DriveSignInDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final GoogleDirveActivity activity;

    public DriveSignInDialogListener(CommonDialog dialog, GoogleDirveActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        this.dialog.dismiss();
        GoogleDirveActivity googleDirveActivity = this.activity;
        // These are the scopes the account needs; because the check below uses containsAll, every
        // scope added here would also be required.
        HashSet set = new HashSet(1);
        set.add(new Scope("https://www.googleapis.com/auth/drive.file"));
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(googleDirveActivity);
        // A null account gets an empty set, so its granted scopes are never read on null.
        HashSet grantedScopes = account != null ? new HashSet(account.getGrantedScopes()) : new HashSet();
        // sign in again unless the signed-in account already grants the Drive file scope
        if (account == null || !grantedScopes.containsAll(set)) {
            // The sign-in result reaches the activity through onActivityResult with this request
            // code; nothing more happens in this handler.
            this.activity.startActivityForResult(this.activity.buildSignInClient().getSignInIntent(), GoogleDirveActivity.REQUEST_CODE);
            return;
        }
        GoogleDriveSyncPresenter googleDriveSyncPresenter = this.activity.getPresenter();
        // When the presenter is null, the refresh is skipped and the tap has no further effect.
        if (googleDriveSyncPresenter != null) {
            googleDriveSyncPresenter.refreshSyncState(account);
        }
    }
}
