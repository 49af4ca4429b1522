/*
 * Fills the Google Drive sync screen from stored preferences and the signed-in account.
 * Constructing the presenter registers it as activity.presenter, which lets the dialog listener
 * reach the binding after sign-out. refreshSyncState reads the email, the auto-sync flag and the
 * frequency index by running PrefsReadAction inside blocking Realm transactions, and reads the
 * last sync time straight from the preferences. It then writes the labels, stores and shows the
 * account email, and reveals the signed-in layout.
 */
package com.dradanor.orunningplus.function.googleDrive

import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityGoogleDirveBinding
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import app.dfu.bluetooth.MessageHandler
import res.StringRes
import settings.StringConverter
import java.util.Date

class GoogleDriveSyncPresenter(
  val activity: GoogleDirveActivity
) {
  /**
   * This block is declared before the properties, so it runs first and the activity sees this
   * presenter before prefs, syncManager, frequencyOptions and handler are assigned.
   */
  init {
    activity.presenter = this
  }

  val prefs = StringConverter(5)
  val syncManager = DriveBackupManager.lazyInstance
  /**
   * A label's position in this list is the stored frequency index: 0, 1 and 2 map to the three
   * interval strings in order.
   */
  val frequencyOptions = listOf(
    ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.drice_every_3_days, "getString(...)"),
    ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.drice_every_7_days, "getString(...)"),
    ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.drice_every_30_days, "getString(...)")
  )

  val handler = MessageHandler(this, Looper.getMainLooper(), 4)

  fun refreshSyncState(account: GoogleSignInAccount) {
    // writeBlocking returns whatever the action returns, so each read result is cast to the type
    // its PrefsReadAction index yields.
    val email = RealmDatabase.db.writeBlocking(PrefsReadAction(prefs, 1)) as String
    // Zero means no sync has been recorded; lastSyncDate then stays null and formattedDate becomes
    // an empty string.
    val lastSyncDate = if (StringConverter.getPreferences().lastSyncTime != 0L)
      Date(StringConverter.getPreferences().lastSyncTime)
    else null
    val autoSync = RealmDatabase.db.writeBlocking(PrefsReadAction(prefs, 2)) as Boolean
    val frequencyIndex = (RealmDatabase.db.writeBlocking(PrefsReadAction(prefs, 0)) as Number).toInt()

    // 格式化日期
    val formattedDate = lastSyncDate?.let {
      "${ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.last_synced, "getString(...)")} ${
        DateUtils.formatDate("MM/dd/yyyy 'at' HH:mm", it)
      }"
    } ?: ""
    // getOrElse turns an index outside 0..2, such as 3 or -1, into an empty label instead of
    // throwing.
    val frequencyText =
      frequencyOptions.getOrElse(frequencyIndex) { "" }

    // 更新UI
    activity.mBind.tvGoogleDriveName.setText(email)
    activity.mBind.tvLastSync.setText(formattedDate)
    activity.mBind.switchAutoSyn.setChecked(autoSync)
    activity.mBind.tvAutoSyncData.setText(frequencyText)

    // A non-null account email is saved through RealmWriteAction index 0 and replaces the stored
    // email set just above; a null one leaves the stored value on screen.
    val accountedEmail = account.email
    if (accountedEmail != null) {
      RealmDatabase.db.writeBlocking(RealmWriteAction(accountedEmail, 0))
      activity.mBind.tvGoogleDriveName.setText(accountedEmail)
    }
    // These two visibilities are the reverse of what the dialog listener sets after signing out.
    activity.mBind.layoutSignedIn.visibility = android.view.View.VISIBLE
    activity.mBind.layoutSignIn.visibility =
      android.view.View.GONE
  }
}
