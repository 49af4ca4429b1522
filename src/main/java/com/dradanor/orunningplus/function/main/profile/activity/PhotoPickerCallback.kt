/*
 * Serves UserInfoActivity as three callbacks: the photo picker result, the birthday time picker
 * and run, which closes the loading dialog. The photo and birthday paths keep the same order. They
 * first write a log through a blocking Realm write, then write the new value, persist the user
 * info through AccountManager, and finally refresh the screen.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.FitLogWriter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnTimeSelectListener
import app.database.RealmDatabase
import app.debug.BleLogHelper
import app.dispatch.RealmWriteAction
import java.util.Date

class PhotoPickerCallback (
    private val activity: UserInfoActivity
): ActivityResultCallback<Uri?>, ActivityCallback, OnTimeSelectListener {
    override fun onActivityResult(result: Uri?) { val uri = result
        val zeroValue = UserInfoActivity.REQUEST_CODE
        if (uri != null) {
            // If the path resolves to null, the debug line still prints it, but nothing is written
            // or shown.
            val realPath = DateUtils.getPathFromUri(OSportApplication.appContext, uri)
            GeoLogUtils.logDebugTagged("PhotoPicker", "Selected URI: $realPath")
            if (realPath != null) {
                RealmDatabase.db.writeBlocking(FitLogWriter(BleLogHelper.queryUserInfo(RealmDatabase.db) as UserInfoModel?, 5))
                RealmDatabase.db.writeBlocking(UserInfoStringWriter(activity, realPath, 0))
                // Runs after both Realm writes, so the user info is saved once they complete, and
                // name_path is flagged afterwards.
                AccountManager.getInstance().saveUserInfo(activity.userInfo, false)
                SharedPrefsUtils.putValue(true, "name_path")
                Glide.with(activity).load(activity.userInfo.iconPath).into(activity.mBind.ivAvatar)
                BleLogHelper.showTimeSelectDialog("图片选择界面路径   ", activity.userInfo.iconPath) } } else { GeoLogUtils.logDebugTagged("PhotoPicker", "No media selected") } }

    override fun onTimeSelect(date: Date, view: View) { val zeroValue = UserInfoActivity.REQUEST_CODE
        // The log is written from the user info as queried before the date write, then the date is
        // stored, the user info saved and the birthday text updated.
        RealmDatabase.db.writeBlocking(BirthdayLogWriter(BleLogHelper.queryUserInfo(RealmDatabase.db) as UserInfoModel?, date, 1))
        RealmDatabase.db.writeBlocking(
            RealmWriteAction(24, activity, date)
        )
        AccountManager.getInstance().saveUserInfo(activity.userInfo, false)
        activity.updateBirthdayText() }

    /**
     * Takes the loading dialog down if it still shows (the export's 60 s timeout).
     */
    override fun run() { if (activity.scheduler.isShowing()) activity.scheduler.dismiss() }
}
