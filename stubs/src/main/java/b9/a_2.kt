// Stand-in for Firebase A/B Testing internals (one experiment's info) that app.tasks.BackgroundTask (kind 22) calls; no served package has them under this name.
package b9

import com.google.firebase.abt.AbtException
import java.util.Date

class a_2(
    val experimentId: String,
    val variantId: String,
    val triggerEvent: String,
    val experimentStartTime: Date,
    val triggerTimeoutMillis: Long,
    val timeToLiveMillis: Long
) {
    /** The experiment as a map of strings, one entry per field. */
    fun c(): HashMap<String, String> = hashMapOf(
        "experimentId" to experimentId,
        "variantId" to variantId,
        "triggerEvent" to triggerEvent,
        "experimentStartTime" to experimentStartTime.time.toString(),
        "triggerTimeoutMillis" to triggerTimeoutMillis.toString(),
        "timeToLiveMillis" to timeToLiveMillis.toString()
    )

    companion object {
        private val REQUIRED = listOf("experimentId", "variantId", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis")

        /** Throws AbtException when the map lacks a field an experiment needs. */
        @JvmStatic
        fun d(map: Map<String, String>) {
            for (key in REQUIRED) if (!map.containsKey(key)) throw AbtException("The experiment is missing $key")
        }

        /** Reads an experiment back from its map; a missing trigger event reads as "". */
        @JvmStatic
        fun a(map: Map<String, String>): a_2 {
            d(map)
            return a_2(
                map.getValue("experimentId"), map.getValue("variantId"), map["triggerEvent"] ?: "",
                Date(map.getValue("experimentStartTime").toLong()),
                map.getValue("triggerTimeoutMillis").toLong(), map.getValue("timeToLiveMillis").toLong()
            )
        }
    }
}
