// Stand-in for SXR keepfit SDK internals that MultiCallbackHandler (its dial-market kind) calls; no served package has them under this name.
package keepfit

import java.util.concurrent.ConcurrentHashMap

/** Told the dial-market server's reply. */
interface DialInfoCallback {
    fun onDialServerResponse(code: Int, json: String?)
}

/** The SDK's key-value settings, held in memory. */
object SdkPreferences {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]
}
