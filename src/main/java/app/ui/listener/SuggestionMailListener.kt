/*
 * Turns the feedback dialog's OK press into an email chooser, and its cancel press into a plain
 * dismiss. On OK, the typed suggestion is trimmed, and a blank result disables sending. With
 * READ_PHONE_STATE granted, app, device, OS and language lines are put before the account and
 * feedback text. The activity's images plus a diagnostics JSON go out as attachments, the
 * activity's feedback JSON is saved through DeviceIdUtil, and the chooser opens only while
 * activity.enabled is still true.
 */
package app.ui.listener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import constants.IntentKeys

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.bean.DeviceIdUtil
import com.dradanor.orunningplus.databinding.ActivityGiveSuggestionBinding
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

import java.io.File
import java.util.ArrayList
import java.util.Locale

import res.StringRes

class SuggestionMailListener(
    private val dialog: CommonDialog,
    private val activity: GiveSuggestionActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    /**
     * activity.enabled decides whether this click sends anything. It is set true here and cleared
     * only by the blank check below, so the chooser opens only for non-blank feedback. The body,
     * attachments and JSON save are still prepared either way.
     */
    override fun onOkClick() {
        //发送邮箱
        activity.enabled = true
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        AppLogger.logDebug(
            "sendMail ${
                activity.requiredPermissions
            }"
        )
        /** 收件人 */
        intent.putExtra(Intent.EXTRA_EMAIL, activity.requiredPermissions)
        // suggestion is the mail body and stays empty unless the permission branch appends to it.
        val suggestion = StringBuilder()
        var deviceName = ""
        // The empty check always runs. Body and device details are built only when
        // READ_PHONE_STATE is granted; otherwise EXTRA_TEXT is an empty string.
            val strTmp = (activity.mBind as ActivityGiveSuggestionBinding).etSuggestion.text.toString()
            // Characters with a code at or below the space are trimmed from both ends. For "  hi
            // \n" (len 6), start moves from 0 to 2, then end moves from 5 to 3 and the loop
            // breaks, giving subSequence(2, 4) = "hi". Empty or all-blank input ends with start =
            // len and end = len - 1, which yields an empty string.
            val len: Int = strTmp.length
            var blank = true
            var start = 0
            var end = len - 1
            // 去掉首尾空白字符
            while (start <= end) {
                // blank chooses which end is scanned: the front until the first visible character,
                // then the back.
                val c: Char = strTmp[if (blank) start else end]
                val isWhitespace = c <= ' '
                if (blank) {
                    if (!isWhitespace) {
                        blank = false
                    } else {
                        start++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    }
                    end--
                }
            }

            val issureStr = strTmp.subSequence(start, end + 1).toString()
            // A blank suggestion shows a tip and clears enabled, but execution continues; only the
            // startActivity at the end is skipped.
            if (issureStr.length == 0) {
                activity.showToast(StringRes.tip_describe)
                activity.enabled = false
            }
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val emainMsg =
                buildString {
                    append(
                        "${
                            AppContextHolder.getAppContext().resources.getString(StringRes.brand)
                        }:\t${
                            activity.accountName
                        }\n"
                    )
                    append("${AppContextHolder.getAppContext().resources.getString(StringRes.feedback_devicetype)}:\t${activity.userIdentifier.toString()}\n")
                    append("${AppContextHolder.getAppContext().resources.getString(StringRes.feedbackissure)}:\t\n")
                    append("${issureStr}\n")
                }
            //获取App信息
            val appInfo = "${
                DateUtils.appInfoHelper.getAppLabel(activity)
            },${
                DateUtils.appInfoHelper.getVersionName(activity)
            },Build:${
                DateUtils.appInfoHelper.getVersionCode(activity)
            }"

            val deviceBrands =
                "${AppContextHolder.getAppContext().resources.getString(StringRes.feedback_devicename)}:\t${Build.BRAND} ${Build.MODEL}"
            val phoneOS =
                "${AppContextHolder.getAppContext().resources.getString(StringRes.feedback_system_os)}:\tAndroid ${Build.VERSION.RELEASE}"
            val phoneLanguage =
                "${
                    AppContextHolder.getAppContext().resources.getString(StringRes.setting_language)
                }:\t${Locale.getDefault().language}"
            val appIn = "APP:\t${appInfo}"
            // deviceName is still empty on the right-hand side, so the header is the APP, device,
            // OS and language lines. For example, label "Run", version "2.1" and code 30 give
            // "APP:\tRun,2.1,Build:30". The body is that header, a newline, then the message
            // block.
            deviceName = "${appIn}\n${deviceName}${deviceBrands}\n${phoneOS}\n${phoneLanguage}"
            suggestion.append("${deviceName}\n${emainMsg}")
        }

        /** 邮件内容 */
        intent.putExtra(Intent.EXTRA_TEXT, suggestion.toString())
        /** 邮件标题 */
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            " Android ${DateUtils.appInfoHelper.getAppLabel(activity)}"
        )
        //获取文件
        val packageList = ArrayList<Uri>()
        for (imageUri in activity.imageList) {
            imageUri.let { packageList.add(it) }
        }
        val stringBuffer = StringBuffer()
        // A failing buildFeedbackJson is only printed and leaves the buffer empty, so nothing is
        // passed to DeviceIdUtil.
        try {
            val jsonStr = activity.buildFeedbackJson()
            stringBuffer.append(jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (stringBuffer.isNotEmpty()) {
            DeviceIdUtil.saveDeviceAuthorityManagement(
                stringBuffer.toString(),
                AppContextHolder.getAppContext()
            )
        }
        //DoNotDeleteDiagnosticLogs.json日志
        val path_json = IntentKeys.agpsDir.absolutePath + File.separator
        // The diagnostics file is shared as a content URI through the app's FileProvider authority
        // and is appended after the images.
        val fileJson = File(path_json, "DoNotDeleteDiagnosticLogs.json")
        val uriJson =
            FileProvider.getUriForFile(
                AppContextHolder.getAppContext(),
                IntentKeys.fileProviderAuthority, fileJson
            )
        packageList.add(Uri.parse(uriJson.toString()))
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, packageList)
        intent.type = "image/*"
        AppLogger.logDebug("sendMail== $packageList")
        val chooser = Intent.createChooser(intent, activity.getString(StringRes.choose_email))
        if (activity.enabled) {
            activity.startActivity(chooser)
        }
        // Runs on every OK press, whether or not the chooser was launched.
        dialog.dismiss()
    }
}
