package app.device

import android.content.Context
import android.os.Build

/**
 * The app's environment setting ("GlobalEnvSetting"): whether Google (GMS) or Huawei (HMS)
 * services are used, the server manager chosen from that, and the release/enabled switches set
 * at start. The many names the files read the service choice under are the same two flags.
 */
class TelephonyUtils {

    /** The service side the app talks to: maps, remote config and messaging of GMS or HMS. */
    interface ServerManager {
        fun initialize(context: Context, debug: Boolean)
        fun attachContext(context: Context)
        fun initServices()
        fun startServices()
    }

    companion object {
        // getSharedInstance below is the JVM getter's name, so the property's getter takes another.
        @get:JvmName("sharedInstanceValue")
        val sharedInstance: TelephonyUtils by lazy { TelephonyUtils() }

        @JvmStatic
        fun getSharedInstance(): TelephonyUtils = sharedInstance
    }

    /** Google Play services are available (checked at start). */
    @JvmField
    var useGms = false

    /** Huawei mobile services are used (checked at start). */
    @JvmField
    var useHms = false

    @JvmField
    var currServerManager: ServerManager? = null

    private var enabledFlag = false

    private var releaseMode = true

    fun setEnabled(enabled: Boolean) {
        enabledFlag = enabled
    }

    fun isEnabled(): Boolean = enabledFlag

    val enabled: Boolean
        get() = enabledFlag

    fun setReleaseMode(release: Boolean) {
        releaseMode = release
    }

    fun isReleaseMode(): Boolean = releaseMode

    // The Google side (Firebase remote config) is what these names ask for.
    val remoteEnabled: Boolean get() = useGms
    val remoteConfigReady: Boolean get() = useGms
    val remoteConfigEnabled: Boolean get() = useGms
    val usePrimaryConfig: Boolean get() = useGms
    val isReady: Boolean get() = useGms
    val calorieEnabled: Boolean get() = useGms

    // The Huawei side (AGConnect) is what these names ask for.
    val isHuawei: Boolean get() = useHms
    val hmsEnabled: Boolean get() = useHms
    val isHmsCore: Boolean get() = useHms

    fun initServices() {
        currServerManager?.initServices()
    }

    fun startServices() {
        currServerManager?.startServices()
    }

    /** Checks the service choice again against what is available now. */
    fun refreshState() {
        if (useGms && useHms) {
            useHms = Build.FINGERPRINT.uppercase().let { it.contains("HUAWEI") || it.contains("HONOR") }
        }
    }

    /** The permissions the services need were granted: start them if they were waiting. */
    fun onPermissionsGranted(activity: android.app.Activity) {
        currServerManager?.attachContext(activity.applicationContext)
        startServices()
    }
}
