/*
 * Handles three callbacks for LimitUserInfoActivity: the photo picker result, the birthday picker
 * selection and a run callback. Both picker handlers follow the same order. They read the stored
 * UserInfoModel, run two blocking Realm write transactions, save activity.userInfo through the
 * settings manager, and then refresh the screen. run only closes the activity's resourceHolder.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityLimitUserInfoBinding
import com.dradanor.orunningplus.function.googleFit.FitLogWriter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnTimeSelectListener
import app.database.RealmDatabase
import app.dispatch.RealmWriteAction
import app.debug.BleLogHelper
import java.util.Date

class UserInfoCallbacks(val activity: LimitUserInfoActivity) : Any(),
    ActivityResultCallback<Uri?>, ActivityCallback, OnTimeSelectListener {
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            AppLogger.logDebugTagged("PhotoPicker", "Selected URI: $uri")
            // A URI that cannot be turned into a file path ends the handler here, before any
            // database write.
            val rawPath = DateUtils.getFilePathFromUri(OSportApplication.getAppContext(), uri) ?: return
            val majorVersion = RealmDatabase.db
            // The query result is only handed to FitLogWriter. The avatar path itself is written
            // by the UserInfoWriteAction below, with operation 0.
            val majorVersion1 = BleLogHelper.executeRealmQuery(majorVersion) as UserInfoModel?
            majorVersion.writeBlocking(
                FitLogWriter(
                    majorVersion1,
                    4
                )
            )
            // Realm's writeBlocking runs the transaction on the calling thread and returns once it
            // commits. Both writes therefore finish before saveUserInfo and Glide run.
            majorVersion
                .writeBlocking(
                    UserInfoWriteAction(
                        activity,
                        rawPath,
                        0
                    )
                )
            AccountManager.getSettingsManager()
                .saveUserInfo(
                    activity.userInfo,
                    false
                )
            SharedPrefsUtils.putValue(true, "name_path")
            // The avatar is loaded from activity.userInfo.iconPath, not from rawPath.
            Glide.with(activity)
                .load(activity.userInfo.iconPath)
                .into(
                    (activity.mBind as ActivityLimitUserInfoBinding).ivAvatar
                )
            BleLogHelper.logTwoStrings("图片选择界面路径   ", activity.userInfo.iconPath)
            return
        }
        AppLogger.logDebugTagged("PhotoPicker", "No media selected")
    }

    public override fun onTimeSelect(date: Date?, view: View?) {
        val majorVersion = RealmDatabase.db
        // The birthday follows the same pattern. The selected date, which may be null, is passed
        // unchanged to both write actions.
        val majorVersion1 = BleLogHelper.executeRealmQuery(majorVersion) as UserInfoModel?
        majorVersion
            .writeBlocking(
                BirthdayLogWriter(
                    majorVersion1,
                    date,
                    0
                )
            )
        majorVersion
            .writeBlocking(
                RealmWriteAction(
                    22,
                    activity,
                    date
                )
            )
        AccountManager.getSettingsManager()
            .saveUserInfo(
                activity.userInfo,
                false
            )
        activity
            .showBirthdayDate()
    }

    override fun run() {
        val activity = this.activity
        // Dismisses only when the holder is showing, so calling run on an already closed holder
        // does nothing.
        if (activity.resourceHolder.isShowing()) {
            activity.resourceHolder.dismiss()
        }
    }
}
