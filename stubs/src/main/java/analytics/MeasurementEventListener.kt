// Stand-in for the Google measurement event listener that MultiCallbackHandler (its listener-registration kind) registers; no served package has it under this name.
package analytics

import android.os.Bundle

/** Told each logged event: origin, name, parameters and time. */
interface MeasurementEventListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestampInMillis: Long)
}
