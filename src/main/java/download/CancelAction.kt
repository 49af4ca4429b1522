/*
 * Cancels one of three kinds of pending work behind a single CancelCallback, choosing the branch
 * by kind and casting owner and key to the types that branch needs.
 */
package download

import android.app.Application
import android.content.BroadcastReceiver
import com.dradanor.orunningplus.AppContextHolder
import cancel.CancelCallback
import dfu.CameraReadyCallback
import dfu.DfuTask
import logging.Logger
import app.handler.TaggedHandler
import okhttp3.Call

class CancelAction(
    val kind: Int,
    val owner: Any?,
    val key: Any?
) : CancelCallback {

    override fun cancel() {
        // Kind 0 is an HTTP call, 1 a DFU task, and any other value a registered receiver; the
        // casts are unchecked, so a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                val requestKey = owner as String
                val call = key as Call
                // the message is built but not handed to the logger
                "cancel download:$requestKey"
                TaggedHandler.logInfo(arrayOfNulls<Any>(0))
                call.cancel()
            }
            1 -> {
                val executor = owner as CameraReadyCallback
                val task = key as DfuTask
                Logger.handler.setLogTag("Fc#DfuProcess8762C")
                TaggedHandler.logFatal()
                val dfuOnce = executor.session
                // only release when this task is still the current one
                if (dfuOnce.currentTask == task) {
                    // Clearing currentTask first means a repeat cancel for the same task finds no
                    // match and does nothing.
                    dfuOnce.currentTask = null
                    dfuOnce.reset()
                    dfuOnce.release()
                }
            }
            else -> {
                val holder = owner as AppContextHolder
                val receiver = key as BroadcastReceiver
                (holder.app as Application).unregisterReceiver(receiver)
            }
        }
    }
}
