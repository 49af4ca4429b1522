package bytes

import android.util.Log

/** Log lines of the commands sent to the watch. */
object CommandLog {
    private const val TAG = "BleCommand"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "")
    }
}
