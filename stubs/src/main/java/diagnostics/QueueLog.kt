// Stand-in for Topstep (Fc) watch SDK internals (its protocol queue's log lines) that app.background.BackgroundTask (kind 1) calls; no served package has them under this name.
package diagnostics

import android.util.Log

object QueueLog {
    private const val TAG = "Fc#ProtocolQueue"

    @JvmStatic
    fun logInterrupted() {
        Log.w(TAG, "interrupted while waiting for a frame")
    }

    @JvmStatic
    fun logWarning() {
        Log.w(TAG, "frame timed out or came unexpected")
    }

    @JvmStatic
    fun logSequenceMismatch(expected: Int, actual: Int) {
        Log.w(TAG, "ack sequence $actual does not match $expected")
    }

    @JvmStatic
    fun logError() {
        Log.e(TAG, "frame could not be handled")
    }

    @JvmStatic
    fun logStopped(name: String) {
        Log.i(TAG, "$name stopped")
    }
}
