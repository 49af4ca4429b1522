package app.disk

import android.view.View
import app.ble.command.BleCommandSender
import com.dradanor.orunningplus.function.camera.CameraActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The timeouts of the YC command sender and the camera's countdown tick; [kind] says which:
 * 0 the connection was not made in time (scanning stops, the link is reported disconnected),
 * 1 the command being sent got no answer within 2.5 s, 2 the ECG test's end got no answer within
 * 2.5 s (both: the waiting caller is told it failed, code 1, and the next command goes),
 * 24 one second of the camera's countdown (the seconds left are shown; the photo is taken when
 * the countdown completes).
 */
class CaptureTickConsumer(private val owner: Any?, private val kind: Int) : Runnable, Consumer<Long> {

    /** The hash-tree leaves held as the owner, for SharedUtils.buildTree. */
    @Suppress("UNCHECKED_CAST")
    val leaves: Array<ByteArray>
        get() = owner as Array<ByteArray>

    override fun run() {
        when (kind) {
            0 -> {
                val sender = owner as BleCommandSender
                sender.stopScanning()
                if (sender.connectState != 10) sender.setConnectState(3)
            }
            1, 2 -> {
                val sender = owner as BleCommandSender
                sender.dispatchResult(null, 1)
                sender.gattWriteFinished = true
                sender.popQueue()
            }
        }
    }

    override fun accept(tick: Long) {
        if (kind == 24) {
            val activity = owner as CameraActivity
            val left = COUNTDOWN_TICKS - tick
            val view = activity.mBind.tvCountdown
            if (left > 0) {
                view.text = left.toString()
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private companion object {
        /** The countdown emits 1..4, one a second. */
        const val COUNTDOWN_TICKS = 4L
    }
}
