/*
 * Collects app-wide values that are read when the object is first accessed: the support and
 * feedback addresses from PackageUtils config, the files directory, and names built from the
 * package name. The application context must be available before that first access, while the
 * intent keys are compile-time constants.
 */
package app.misc

import com.dradanor.orunningplus.OSportApplication
import app.util2.PackageUtils
import java.io.File

object IntentKeys {
    init {
        // The value is looked up but not kept.
        PackageUtils.getConfigString("otav2_url")
    }

    val supportEmail: String = PackageUtils.getConfigString("support_email_android")
    val feedbackEmail: String = PackageUtils.getConfigString("support_email_feedback")
    @JvmStatic
    var pendingCount: Int = 0
    val file: File = OSportApplication.contextHolder.getAppContext().filesDir
    @JvmStatic
    var debugEnabled: Boolean = false
    val serviceName: String
    val authority: String
    const val KEY_INTENT_URI: String = "Intent_URI"
    const val KEY_IS_REPORT: String = "IS_REPORT"
    const val KEY_IS_REPORT_PROBLEM: String = "IS_REPORT_PROBLEM"
    const val KEY_REPORT_PROBLEM_TYPE: String = "REPORT_PROBLEM_TYPE"

    init {
        val pkgName = OSportApplication.contextHolder.getAppContext().packageName
        // Forms package/class, the flattened component name of the notification receiver service.
        serviceName = "$pkgName/com.dradanor.orunningplus.service.NotificationReceiverService"
        authority = "$pkgName.fileprovider"
    }
}
