package constants

/**
 * The phone and SMS apps of this device and the apps whose notifications the watch can show, as
 * [app.misc.NotificationPkg] resolves them, under the names these callers use.
 */
object NotificationPkg {
    @JvmStatic
    val phonePackage: String get() = app.misc.NotificationPkg.btncallsetPackage

    @JvmStatic
    val smsPackage: String get() = app.misc.NotificationPkg.btnSmsToPackage

    @JvmStatic
    val CALL_PACKAGE: String get() = phonePackage

    @JvmStatic
    val SMS_PACKAGE: String get() = smsPackage

    @JvmStatic
    val DIALER: String get() = phonePackage

    @JvmStatic
    val MESSAGING: String get() = smsPackage

    @JvmStatic
    val normalPackages: List<String> get() = app.misc.NotificationPkg.socialAppList
}

typealias PackageConstants = NotificationPkg
