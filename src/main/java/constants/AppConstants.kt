package constants

import com.dradanor.orunningplus.AppContextHolder

/** The app's package name and its notification listener as the enabled-listeners setting names it. */
object AppConstants {
    @JvmStatic
    val PACKAGE_NAME: String get() = AppContextHolder.getAppContext().packageName

    /** "package/component" of NotificationReceiverService. */
    @JvmStatic
    val NOTIFICATION_LISTENER_NAME: String get() = app.misc.IntentKeys.serviceName
}
