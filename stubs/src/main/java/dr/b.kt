// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package dr

import org.json.JSONObject

/** The SDK's stored values and its HTTP post. */
object b {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    /** A stored value, or the default. */
    @JvmStatic
    fun c(key: String, defaultValue: Any): Any = values[key] ?: defaultValue

    /** Stores a value (schema.MessageHandler's SDK-validation kind stores the check time and expiry). */
    @JvmStatic
    fun i(key: String, value: Any) {
        values[key] = value
    }

    /** Posts a request; there is no network here, so the callback is told it failed (code -1). */
    @JvmStatic
    fun e(url: String, request: JSONObject, callback: HttpCallback) {
        callback.onResult(-1, null)
    }
}

/** The phone's identity as the SDK reports it. */
object g {
    @JvmStatic
    fun a(): String = android.os.Build.SERIAL ?: ""

    @JvmStatic
    fun h(): String = android.os.Build.MODEL ?: ""
}
