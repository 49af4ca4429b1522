package trace

import android.util.Log

/** Debug lines of the camera screen: a label followed by a value. */
object TraceHelper {
    @JvmStatic
    fun traceOnly(label: String, value: Any?) {
        Log.d("Trace", label + value)
    }

    @JvmStatic
    fun traceMessage(label: String, message: String?) {
        Log.d("Trace", label + message)
    }
}
