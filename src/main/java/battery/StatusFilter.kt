/*
 * Predicates for the battery streams. BATTERY_STATUS accepts messages of type 91 that carry a
 * BatteryStatus, and CONNECTED and CONNECTED_RETRY both accept only ConnectorState.CONNECTED.
 */
package battery

import io.reactivex.rxjava3.functions.Predicate
import message.Message2
import app.settings.parcel.BatteryStatus
import state.ConnectorState

class StatusFilter(val kind: Int) : Predicate<Any> {
    override fun test(o: Any): Boolean {
        return when (kind) {
            0 -> {
                val message = o as Message2
                // Checking the payload as well as the type rejects type 91 messages with other
                // data, so the later BATTERY_CAST cast cannot fail on them.
                message.type == 91 && message.data is BatteryStatus
            }
            1 -> (o as ConnectorState) == ConnectorState.CONNECTED
            else -> (o as ConnectorState) == ConnectorState.CONNECTED
        }
    }

    companion object {
        @JvmField
        val BATTERY_STATUS = StatusFilter(0)

        @JvmField
        val CONNECTED = StatusFilter(1)

        @JvmField
        val CONNECTED_RETRY = StatusFilter(2)
    }
}
