package support

import android.util.Log

object QueryHelpers {
    /** Logs [message] with the error [e]. */
    @JvmStatic
    fun logError(message: String, e: Throwable) {
        Log.e("QueryHelpers", message + e.message, e)
    }
}
