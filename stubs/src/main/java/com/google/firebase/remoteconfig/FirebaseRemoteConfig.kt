// Stand-in for Firebase Remote Config (a cloud service, not served): values come from the defaults the app sets from
// its XML resource (<entry><key/><value/></entry>), an unknown key reads as ""; fetching fails, as it does without a
// connection to Firebase, so the defaults stay in force.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseStandIn
import org.xmlpull.v1.XmlPullParser

/**
 * Gives Remote Config values only from defaults read from the XML resource. Unlike Firebase's
 * class, fetch, fetchAndActivate and activate always return a failed task. The stored settings are
 * never read, and update listeners are kept but never called. As a result, getString gives a
 * default, or "" for an unknown key.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val listeners = LinkedHashSet<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    @Synchronized
    fun getString(key: String): String = defaults[key] ?: ""

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val resources = FirebaseStandIn.application()?.resources
        if (resources == null) {
            Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.")
            return Tasks.forResult(null)
        }
        val read = HashMap<String, String>()
        try {
            val xml = resources.getXml(resourceId)
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = xml.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = xml.name
                    XmlPullParser.END_TAG -> {
                        if (xml.name == "entry") {
                            if (key != null && value != null) read[key] = value
                            else Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.")
                            key = null
                            value = null
                        }
                        tag = null
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = xml.text
                        "value" -> value = xml.text
                        null -> {}
                        else -> Log.w(TAG, "Encountered an unexpected tag while parsing the defaults XML.")
                    }
                }
                event = xml.next()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e)
        }
        synchronized(this) { defaults.putAll(read) }
        return Tasks.forResult(null)
    }

    /**
     * The interval is ignored here, whereas Firebase's fetch contacts its servers and honours it.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = FirebaseStandIn.unavailable("Remote Config fetch")

    fun fetchAndActivate(): Task<Boolean> = FirebaseStandIn.unavailable("Remote Config fetch")

    /** Nothing was fetched here, so there is nothing to activate. */
    fun activate(): Task<Boolean> = FirebaseStandIn.unavailable("Remote Config activate")

    @Synchronized
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { synchronized(this) { listeners.remove(listener) } }
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
