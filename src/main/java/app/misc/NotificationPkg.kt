/*
 * Resolves which installed apps handle dialing and sending SMS when the object is first accessed,
 * and keeps their package names together with a fixed list of messaging and social app packages.
 * The alias getters below all read these two fields and the same list instance.
 */
package app.misc

import android.content.Intent
import android.net.Uri
import app.support.KeyStoreManager
import com.dradanor.orunningplus.OSportApplication

object NotificationPkg {
    val btnSmsToPackage: String
    val socialAppList: ArrayList<String>
    val btncallsetPackage: String
    val keyStoreManager: KeyStoreManager = KeyStoreManager(3)

    /** The phone's SMS app (as resolved at start). */
    val smsPackage: String get() = btnSmsToPackage

    /** The phone's dialer app (as resolved at start). */
    val dialerPackage: String get() = btncallsetPackage

    /** The EventBus key a forwarded notification (also an incoming SMS) is posted under; BleService reads it. */
    const val smsEventType = bi.NotificationEventKeys.notification

    init {
        // Asks the package manager for the activity that would handle a plain DIAL intent; null
        // means no app resolves.
        val pm = OSportApplication.contextHolder.getAppContext().packageManager.resolveActivity(Intent("android.intent.action.DIAL"), 0)
        // Without a handler, the action string itself is stored, so the field is never null but
        // then holds no package name.
        btncallsetPackage = if (pm != null) pm.activityInfo.packageName else "android.intent.action.DIAL"

        // A smsto: URI is needed so that SENDTO resolves to an SMS handler rather than to any app
        // that can send.
        val pm2 = OSportApplication.contextHolder.getAppContext().packageManager.resolveActivity(Intent("android.intent.action.SENDTO", Uri.parse("smsto:10086")), 0)
        val smsDefaultPackage = "android.intent.action.SENDTO"
        btnSmsToPackage = if (pm2 != null) pm2.activityInfo.packageName else smsDefaultPackage

        // Built after both resolved names are assigned, so its first two entries are this device's
        // dialer and SMS packages, and the rest are fixed.
        socialAppList = kotlin.collections.arrayListOf(
            btncallsetPackage,
            btnSmsToPackage,
            "com.tencent.mobileqq",
            "com.tencent.mm",
            "com.whatsapp",
            "com.facebook.orca",
            "com.twitter.android",
            "com.linkedin.android",
            "com.instagram.android",
            "com.facebook.katana",
            "jp.naver.line.android",
            "com.viber.voip",
            "com.skype.raider",
            "com.microsoft.office.outlook",
            "org.telegram.messenger.web",
            "com.snapchat.android",
            "com.discord",
            "com.kakao.talk",
            "com.zhiliaoapp.musically",
            "com.google.android.youtube",
            "com.pinterest",
            "com.reddit.frontpage",
            "com.tumblr",
            "com.google.android.gm",
            "Uxpp.UC",
            "APP_PACKAGE_OTHEER"
        )
    }

    // The same packages under the names other callers use.
    val phonePackage: String get() = btncallsetPackage
    val CALL: String get() = btncallsetPackage
    val PHONE: String get() = btncallsetPackage
    val CALL_PACKAGE: String get() = btncallsetPackage
    val SMS: String get() = btnSmsToPackage
    val SMS_PACKAGE: String get() = btnSmsToPackage
    /**
     * Returns the same mutable list, so an entry added through any alias is seen through all of
     * them.
     */
    val packageNames: ArrayList<String> get() = socialAppList
    val normalPackages: ArrayList<String> get() = socialAppList

    /** The event that carries a phone notification to the watch. */
    const val NOTIFICATION_MESSAGE = bi.NotificationEventKeys.notification
}
