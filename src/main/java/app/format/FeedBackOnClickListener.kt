/*
 * Handles two buttons on the feedback screen, chosen by the fixed type value. Type 0 shows a
 * confirmation dialog whose OK goes to SendMailDialogListener. Any other value opens the image
 * picker. Before Android 13 the picker is opened straight away only when read and write storage
 * are both granted; otherwise a notice dialog with PermissionDialogListener comes first.
 */
package app.format

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import res.StringRes

/**
 * 处理反馈界面的点击事件
 */
class FeedBackOnClickListener(val activity: FeedBackActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each button gets its own instance, and only 0 submits; every other type means picking
        // images.
        when (type) {
            //提交反馈
            0 -> {
                // Passes the current list object itself. If a later pick replaces selectedImages,
                // the open dialog keeps the older list.
                val imageUriList = activity.selectedImages
                val sendMailDialog: CommonDialog =
                    activity.getDialog(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.reminder), com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.leave_app_general_tip))
                        .setNegtiveText(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.picture_cancel))
                        .setPositiveText(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.ok))
                // The dialog is built before its listener, so it is passed directly rather than
                // through a Ref.
                sendMailDialog.setOnClickBottomListener(SendMailDialogListener(sendMailDialog, activity, imageUriList))
                sendMailDialog.show(activity.supportFragmentManager, "sendMail")
            }

            //选择图片
            else -> {
                // On Android 13 (API 33) and later the picker opens with no storage permission
                // check, and the return skips the rest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.pickImages()
                    return
                }
                //是否有图片读取权限
                val isHaveReadStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                //是否有图片写入权限
                val isHaveWriteStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED

                // Missing either permission shows the notice, even if the other one is granted.
                if (!isHaveReadStoragePermission || !isHaveWriteStoragePermission) {
                    // The Ref is created empty and filled on the next line, so the listener reads
                    // the finished dialog only when clicked.
                    val photoPermissionDialog = Ref.ObjectRef<CommonDialog>()
                    photoPermissionDialog.element =
                        CommonDialog().setTitle(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.reminder)).setMessage(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.permission_readstorage)).setNegtiveText(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.button_cancel)).setPositiveText(com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.ok))
                    // The listener's OK opens the picker itself; this code asks for no permission.
                    photoPermissionDialog.element.setOnClickBottomListener(PermissionDialogListener(photoPermissionDialog, activity))
                    photoPermissionDialog.element.show(activity.supportFragmentManager, "photoPermissionDialog")
                } else {
                    //已经有图片读取权限，直接打开图片选择控件
                    activity.pickImages()
                }
            }
        }
    }
}
