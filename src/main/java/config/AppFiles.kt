package config

import com.dradanor.orunningplus.AppContextHolder
import constants.IntentKeys
import java.io.File

/** The app's private files folder and its file provider authority. */
object BaseConfig {
    @JvmStatic
    val filesDir: File
        get() = AppContextHolder.getAppContext().filesDir

    @JvmStatic
    val fileProviderAuthority: String
        get() = IntentKeys.fileProviderAuthority
}

/** Where downloaded firmware is unpacked: a folder under the app's files folder. */
object AppDirs {
    @JvmStatic
    val firmwareDir: File
        get() = File(IntentKeys.rootDir, "firmware")
}

/** The phone's dialer and SMS apps, whose notifications stand for calls and messages. */
object NotifyPackages {
    @JvmStatic
    val CALL_APP: String
        get() = constants.NotificationPkg.phonePackage

    @JvmStatic
    val MESSAGE_APP: String
        get() = constants.NotificationPkg.smsPackage
}

/** When the dial list was last checked (seconds), shared by every screen so checks are spaced out. */
object Constant {
    @JvmStatic
    var lastCheckTime: Long = 0L

    /** When the fixed dials were last requested (milliseconds), spaced out the same way. */
    @JvmStatic
    var lastRequestTime: Long = 0L
}
