package qb

import com.dradanor.orunningplus.utils.debugLog
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * The app's own listener, in the package the minifier put it under, picked by [kind]. 1: a
 * real-time update of the remote configuration ([target]) arrived, so the new values are
 * activated; an error of the update stream is only logged.
 */
class RemoteConfigUpdateListener(private val target: Any?, private val kind: Int) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        when (kind) {
            1 -> {
                debugLog("Updated keys: ${configUpdate.updatedKeys}")
                (target as FirebaseRemoteConfig).activate()
            }
            else -> throw IllegalArgumentException("RemoteConfigUpdateListener: no update listener for kind $kind")
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        debugLog("Config update error: ${error.message}")
    }
}
