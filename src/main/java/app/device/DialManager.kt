package app.device

import com.dradanor.orunningplus.AppContextHolder
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

/**
 * The Huawei side's services: its remote configuration (AGConnect) and the HMS fused location
 * client the location service asks for updates every second while a GPS sport runs. The last
 * location received is kept in [lastLocation].
 */
class DialManager private constructor() {

    val remoteConfig = RemoteConfigStore { key -> defaults.getValueAsString(key) }

    /** AGConnect's remote configuration with the app's defaults XML, which nothing fetched replaces here. */
    private val defaults by lazy {
        AGConnectConfig.getInstance().apply { applyDefault(com.dradanor.orunningplus.XmlIds.remote_config_default_hms) }
    }

    fun getConfig(): RemoteConfigStore = remoteConfig

    fun getResolver(): RemoteConfigStore = remoteConfig

    fun getDeviceInfo(): RemoteConfigStore = remoteConfig

    val deviceConfig: RemoteConfigStore get() = remoteConfig

    fun remoteConfig(): RemoteConfigStore = remoteConfig

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(AppContextHolder.getAppContext())
    }

    var locationRequest: LocationRequest? = LocationRequest().apply {
        interval = 1000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    @Volatile
    var lastLocation: android.location.Location? = null
        private set

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            lastLocation = result?.lastLocation ?: lastLocation
        }
    }

    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { DialManager() }

        @JvmStatic
        fun getInstance(): DialManager = instance

        @JvmStatic
        fun current(): DialManager = instance
    }
}
