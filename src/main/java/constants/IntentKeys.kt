package constants

import com.dradanor.orunningplus.AppContextHolder
import java.io.File

/**
 * Intent extra names, the app's file folders, the file provider authority and a few flags the
 * screens share. The web page's address is passed under one key, whatever name a caller uses.
 */
object IntentKeys {

    /** Extra with the address a WebViewActivity opens. */
    const val URL = "url"
    const val WEB_URL = URL
    const val EXTRA_URL = URL
    const val KEY_URL = URL
    const val WEB_URL_KEY = URL
    @JvmField val url = URL
    @JvmField val webUrl = URL
    @JvmField val urlKey = URL
    @JvmField val webUrlKey = URL

    const val TITLE = "title"
    const val SHOW_SHARE = "show_share"
    const val FEEDBACK_SOURCE_URL = "feedback_source_url"
    const val FEEDBACK_NEW_LOGIN = "feedback_new_login"

    /** The notification listener the app asks the user to enable. */
    const val NOTIFICATION_LISTENER = "com.dradanor.orunningplus.service.NotificationReceiverService"
    @JvmField val notificationListenerName = NOTIFICATION_LISTENER

    /** Authority of the app's FileProvider (the package name plus ".fileprovider"). */
    @JvmStatic
    val fileProviderAuthority: String
        get() = app.misc.IntentKeys.authority

    @JvmStatic
    val FILE_PROVIDER_AUTHORITY: String
        get() = fileProviderAuthority

    /** The app's own files folder (external when there is one); dials, AGPS and exports go under it. */
    @JvmStatic
    val rootDir: File
        get() {
            val context = AppContextHolder.getAppContext()
            return context.getExternalFilesDir(null) ?: context.filesDir
        }

    @JvmStatic
    val agpsDir: File
        get() = rootDir

    @JvmStatic
    val exportDir: File
        get() = rootDir

    @JvmStatic
    val oplayerFile: File
        get() = rootDir

    /** Where the Strava answer screen returns to: 1 the Strava screen, else the main screen. */
    @JvmField
    var FLAG = 0

    @JvmField
    var stravaConnected = false

    @JvmField
    var stravaPageState = 0

    @JvmField
    var isNewUser = false
}
