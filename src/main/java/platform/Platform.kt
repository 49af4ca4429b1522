package platform

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig

/** Whether the app runs on the Huawei channel (no Google Play services). */
class PlatformChecker private constructor() {
    val isHuawei: Boolean
        get() = remoteconfig.ConfigChannel.getInstance().useHuaweiConfig

    companion object {
        private val instance = PlatformChecker()

        @JvmStatic
        fun getInstance(): PlatformChecker = instance

        @JvmStatic
        fun getSharedInstance(): PlatformChecker = instance
    }
}

/** The Huawei AppGallery Connect remote configuration. */
object RemoteConfig {
    @JvmStatic
    fun getSharedInstance(): AGConnectConfig = AGConnectConfig.getInstance()
}

/** The Firebase remote configuration. */
object OnlyStrings {
    @JvmStatic
    fun getSharedInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
