package server

import android.content.Context
import app.device.TelephonyUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * The service side of the app (maps, remote config, messaging) of one provider. Neither Firebase nor HMS is part of
 * this build, so a manager only keeps the context and logs each start.
 */
open class ServerManagerBase(private val provider: String) : TelephonyUtils.ServerManager {
    var context: Context? = null
        private set

    override fun initialize(context: Context, debug: Boolean) {
        this.context = context
        GeoLogUtils.logDebug("$provider initialize debug=$debug")
    }

    override fun attachContext(context: Context) {
        this.context = context
    }

    override fun initServices() {
        GeoLogUtils.logDebug("$provider initServices")
    }

    override fun startServices() {
        GeoLogUtils.logDebug("$provider startServices")
    }
}

/** Google's services. */
class GmsServerManager private constructor() : ServerManagerBase("GmsServerManager") {
    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { GmsServerManager() }

        @JvmStatic
        fun getInstance(): GmsServerManager = instance
    }
}
