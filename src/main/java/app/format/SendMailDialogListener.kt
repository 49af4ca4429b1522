/*
 * Runs when the user confirms sending feedback. OK resets activity.enabled to true, and each empty
 * required field shows a toast and clears it. It then builds an ACTION_SEND_MULTIPLE intent with
 * subject, body and attachments: the chosen images plus one diagnostic JSON file. The chooser
 * opens only if every check passed. Both buttons end by dismissing the dialog.
 */
package app.format

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dradanor.orunningplus.bean.DeviceIdUtil
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.CommonDialog
import constants.IntentKeys
import res.StringRes
import java.io.File
import java.util.Locale

/**
 * "提交按钮"点击处理之后打开"邮件发送选择系统对话框"的对话框实现
 */
class SendMailDialogListener(
    val sendMailDialog: CommonDialog,
    val activity: FeedBackActivity,
    val imageUriList: ArrayList<Uri>
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        sendMailDialog.dismiss()
    }

    override fun onOkClick() {
        // Each OK press starts from true. Every check below runs, so several toasts can show for
        // one press.
        activity.enabled = true
        //开启邮件发送选择系统的意图
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        AppLogger.logDebug("sendMail " + activity.attachmentPaths)
        // EXTRA_EMAIL takes the recipient list, filled here from activity.attachmentPaths.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, activity.attachmentPaths)
        var emailContent: String = ""

        // Checks always run. Body text only runs with READ_PHONE_STATE granted; otherwise the body
        // is empty.
            // The trim drops spaces and control characters at both ends.
            val describeStr = activity.mBind.describeEdit.text.toString().trim { it <= ' ' }
            if (describeStr.isEmpty()) {
                activity.showToast(StringRes.tip_describe)
                activity.enabled = false
            }

            if (activity.mBind.firmwareEdit.text.toString().trim().isEmpty()) {
                activity.showToast(StringRes.tip_firmware)
                activity.enabled = false
            }

            // The brand field is read only while feedbackText is empty, so an earlier value is
            // kept and the field is ignored.
            if (activity.feedbackText == "") {
                activity.feedbackText = activity.mBind.brandEdit.text.toString().trim()
            }
            if (activity.feedbackText.isEmpty()) {
                activity.showToast(StringRes.tip_device_brand)
                activity.enabled = false
            }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            //邮件内容
            emailContent =
                (if (activity.issueType != "") activity.issueType + " \n" else "") +
                        "APP:\t" +
                        com.dradanor.orunningplus.utils.DateUtils.NestedUtils.getAppLabel(activity) + "," + com.dradanor.orunningplus.utils.DateUtils.NestedUtils.getVersionName(activity) + ",Build:" +
                        com.dradanor.orunningplus.utils.DateUtils.NestedUtils.getVersionCode(activity) + "\n" +
                        com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.feedback_devicename) + ":\t" + Build.BRAND + " " + Build.MODEL + "\n" +
                        com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.feedback_system_os) + ":\t" + activity.osVersion.toString() + "\n" +
                        com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.setting_language) + ":\t" + Locale.getDefault().language +
                        "\n" +
                        (com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.brand) + ":\t" + activity.feedbackText + "\n" +
                        com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.feedback_devicetype)
                        + ":\t" + activity.deviceNameCompact.toString() + "\n" +
                        com.dradanor.orunningplus.AppContextHolder.getAppContext().resources.getString(StringRes.feedbackissure)
                        + ":\t\n" + describeStr + "\n")
        }
        // Without READ_PHONE_STATE the body stays an empty string, and the intent is still sent.
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailContent)
        //邮件主题
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            " Android" + activity.hmsSuffix
                    + " " + com.dradanor.orunningplus.utils.DateUtils.NestedUtils.getAppLabel(activity)
        )
        // Copied so that adding the log file below leaves the activity's image list unchanged.
        val imageList = ArrayList<Uri>()
        for (item in imageUriList) {
            imageList.add(item)
        }
        // If buildFeedbackJson throws, the trace is printed and the buffer stays empty, so nothing
        // is saved.
        val sBuffer = StringBuffer()
        try {
            sBuffer.append(activity.buildFeedbackJson())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (sBuffer.isNotEmpty()) {
            val s1 = sBuffer.toString()
            DeviceIdUtil.saveDeviceAuthorityManagement(s1,com.dradanor.orunningplus.AppContextHolder.getAppContext())
        }

        // This file is attached every time, whether or not anything was saved just above.
        val file = File(IntentKeys.agpsDir.absolutePath + File.separator, "DoNotDeleteDiagnosticLogs.json")
        imageList.add(Uri.parse(FileProvider.getUriForFile(com.dradanor.orunningplus.AppContextHolder.getAppContext(), IntentKeys.FILE_PROVIDER_AUTHORITY, file).toString()))
        //添加附件的Uri
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList)
        //设置附件类型
        emailIntent.type = "image/*"
        AppLogger.logDebug("sendMail== " + imageList)
        //创建选择系统对话框
        val chooser = Intent.createChooser(emailIntent, activity.getString(StringRes.choose_email))
        //开启邮件发送选择系统
        if (activity.enabled) {
            activity.startActivity(chooser)
        }
        sendMailDialog.dismiss()
    }
}
