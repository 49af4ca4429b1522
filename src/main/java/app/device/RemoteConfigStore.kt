package app.device

import java.util.concurrent.ConcurrentHashMap

/**
 * The remote configuration values (server URLs, switches, intervals) the app reads by key,
 * under the names its two sides use: getValueAsString (Google side) and getString/getValue/
 * resolve (Huawei side). Nothing is fetched here (there is no config server), so a key reads as
 * its in-app value when one was put, else as the app's default (its side's remote-config defaults XML), else as "" — which the callers treat as "not configured".
 */
class RemoteConfigStore(private val defaults: (String) -> String = { "" }) {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun getValueAsString(key: String): String = values[key] ?: defaults(key)

    fun getString(key: String): String = getValueAsString(key)

    fun getValue(key: String): String = getValueAsString(key)

    fun resolve(key: String): String = getValueAsString(key)

    fun getStringFromConfig(key: String): String = getValueAsString(key)

    fun getLocalizedString(key: String): String = getValueAsString(key)
}
