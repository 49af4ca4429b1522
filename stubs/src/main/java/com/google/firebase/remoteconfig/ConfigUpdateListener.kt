// Stand-in for Firebase Remote Config's real-time update listener (not served). With no connection to Firebase no
// update ever arrives.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String) : Exception(message)

/** Removes a listener again. */
fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
