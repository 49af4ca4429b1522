package config

import app.device.TelephonyUtils
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.jieli.component.utils.ComponentUtils

/**
 * Which remote configuration a screen reads. Every flag here chooses the AGConnect (Huawei)
 * values, read with getValueAsString, over the app's own mapped values, so each is whether HMS is
 * used ([TelephonyUtils.useHms], set at start).
 */
object ConfigChoice {
    @JvmStatic
    fun getInstance(): ConfigChoice = this

    private val hms: Boolean
        get() = TelephonyUtils.getSharedInstance().useHms

    val useHuaweiConfig: Boolean get() = hms
    val useAlternativeConfig: Boolean get() = hms
    val useAlternative: Boolean get() = hms
    val useRemoteConfig: Boolean get() = hms
    val isFetched: Boolean get() = hms
    val remoteEnabled: Boolean get() = hms
    val isAgcChannel: Boolean get() = hms
    val isGoogleServiceAvailable: Boolean get() = hms
    val isHuaweiChannel: Boolean get() = hms
    val isHmsAvailable: Boolean get() = hms
}

typealias AppChannel = ConfigChoice
typealias ConfigManager = ConfigChoice
typealias RemoteConfigState = ConfigChoice
typealias ConfigSwitch = ConfigChoice
typealias AppConfig = ConfigChoice
typealias GoogleConfigHelper = ConfigChoice

/** The AGConnect remote configuration's values. */
object AgcRemoteConfig {
    @JvmStatic
    fun getInstance(): AgcRemoteConfig = this

    @JvmStatic
    fun getAgcConfig(): AGConnectConfig = AGConnectConfig.getInstance()

    @JvmStatic
    fun getConfig(): AGConnectConfig = AGConnectConfig.getInstance()

    @JvmStatic
    fun getValueAsString(key: String): String = AGConnectConfig.getInstance().getValueAsString(key)
}

typealias HuaweiConfigProvider = AgcRemoteConfig
typealias ServerBroadcast = AgcRemoteConfig
typealias AlternativeRemoteConfig = AgcRemoteConfig

/** The other side: the app's own values by key, which the screens read with getString. */
object MappedConfig {
    @JvmStatic
    fun getInstance(): MappedConfig = this

    @JvmStatic
    fun getRemoteConfig(): MappedConfig = this

    @JvmStatic
    fun getConfig(): MappedConfig = this

    @JvmStatic
    fun getString(key: String): String = ComponentUtils.getMappedString(key)

    @JvmStatic
    fun getLocalizedString(key: String): String = ComponentUtils.getMappedString(key)
}

typealias FirebaseConfigProvider = MappedConfig
typealias DefaultRemoteConfig = MappedConfig
typealias RemoteConfigHelper = MappedConfig
typealias FirebaseConfig = MappedConfig
typealias ModelManager = MappedConfig
