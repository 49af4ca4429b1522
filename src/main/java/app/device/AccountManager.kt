package app.device

import android.os.Looper
import com.dradanor.orunningplus.AppContextHolder
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import location.PlatformLocationClient

/**
 * The Google side's services: its remote configuration and the location client the location
 * service asks for updates while a GPS sport runs (the platform's fixes: Play services' fused
 * provider is not on this host). The last location
 * received is kept in [lastLocation].
 */
class AccountManager private constructor() {

    val remoteConfig = RemoteConfigStore { key -> defaults.getString(key) }

    /** Firebase Remote Config with the app's defaults XML, which nothing fetched replaces here. */
    private val defaults by lazy {
        FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(com.dradanor.orunningplus.R.xml.remote_config_default) }
    }

    fun getConfig(): RemoteConfigStore = remoteConfig

    fun getPreferences(): RemoteConfigStore = remoteConfig

    fun remoteConfig(): RemoteConfigStore = remoteConfig

    val fusedLocationClient: PlatformLocationClient by lazy { PlatformLocationClient(AppContextHolder.getAppContext()) }

    var locationRequest: LocationRequest? =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()

    @Volatile
    var lastLocation: android.location.Location? = null
        private set

    /** The running workout hands its own callback here before it starts the location service. */
    var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            lastLocation = result.lastLocation ?: lastLocation
        }
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = instance

        @JvmStatic
        fun currentAccount(): AccountManager = instance
    }
}
