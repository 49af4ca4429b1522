package valuelog

import android.util.Log

object ValueLogger {
    /** Logs [prefix] followed by [value]. */
    @JvmStatic
    fun logValue(value: Any?, prefix: String) {
        Log.d("ValueLogger", prefix + value)
    }
}
