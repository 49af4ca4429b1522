/*
 * Handles the two buttons of a confirmation dialog. Cancel only closes it. OK closes it and signs
 * the Google account out, and when the activity has a presenter attached it also runs a blocking
 * Realm write and switches the screen back to the sign-in layout.
 */
package com.dradanor.orunningplus.function.googleDrive

import androidx.work.impl.utils.SharedFunction
import com.dradanor.orunningplus.databinding.ActivityGoogleDirveBinding
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase

class GoogleDriveDialogListener(
  val dialog: CommonDialog,
  val activity: GoogleDirveActivity
) : CommonDialog.OnClickBottomListener {

  override fun onCancelClick() {
    dialog.dismiss()
  }

  override fun onOkClick() {
    dialog.dismiss()
    activity.buildSignInClient().signOut()
    // When activity.presenter is null, the account is still signed out, but neither the Realm
    // write nor the layout switch happens.
    activity.presenter?.let { presenter ->
      RealmDatabase.db.writeBlocking(SharedFunction(18))

      presenter.activity.mBind.layoutSignedIn.visibility = android.view.View.GONE
      presenter.activity.mBind.layoutSignIn.visibility = android.view.View.VISIBLE
    }
  }
}
