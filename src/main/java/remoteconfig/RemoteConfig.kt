package remoteconfig

import com.dradanor.orunningplus.AppContextHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig

/**
 * Which remote configuration the app reads: Firebase's when Google Play services is on the phone,
 * Huawei AppGallery Connect's otherwise. The callers name this one choice in several ways.
 */
class ConfigChannel private constructor() {
    /** Whether Google Play services is installed and usable. */
    val isGmsAvailable: Boolean
        get() = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(AppContextHolder.getAppContext()) == ConnectionResult.SUCCESS

    val isGoogleAvailable: Boolean
        get() = isGmsAvailable

    /** Whether the Huawei AppGallery Connect configuration is read instead of Firebase's. */
    val useHuaweiConfig: Boolean
        get() = !isGmsAvailable

    val useAccountConfig: Boolean
        get() = useHuaweiConfig

    val isRemoteMode: Boolean
        get() = useHuaweiConfig

    val useRemoteConfig: Boolean
        get() = useHuaweiConfig

    val isAgcChannel: Boolean
        get() = useHuaweiConfig

    /** The Huawei channel, under the name one screen reads it by. */
    val isLogined: Boolean
        get() = useHuaweiConfig

    companion object {
        private val instance = ConfigChannel()

        @JvmStatic
        fun getInstance(): ConfigChannel = instance
    }
}

typealias ConfigSelector = ConfigChannel
typealias ConfigLoader = ConfigChannel

/** Values of the Firebase remote configuration ("" for a key it does not hold). */
object FirebaseRemoteConfigUtils {
    @JvmStatic
    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    @JvmStatic
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @JvmStatic
    fun getInstance(): FirebaseRemoteConfigUtils = this
}

typealias FirebaseRemoteConfigHelper = FirebaseRemoteConfigUtils
typealias LocalConfigStore = FirebaseRemoteConfigUtils

/** Values of the Huawei AppGallery Connect remote configuration. */
object AgcRemoteConfig {
    @JvmStatic
    fun getValueAsString(key: String): String = AGConnectConfig.getInstance().getValueAsString(key)

    @JvmStatic
    fun getString(key: String): String = getValueAsString(key)

    @JvmStatic
    fun getRemoteConfig(): AGConnectConfig = AGConnectConfig.getInstance()

    @JvmStatic
    fun getInstance(): AgcRemoteConfig = this
}

typealias HuaweiRemoteConfigHelper = AgcRemoteConfig
typealias RemoteConfigStore = AgcRemoteConfig
