package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dradanor.orunningplus.R

/**
 * The one-time tip shown over a screen the first time it opens (layout info_known with its
 * "got it" button). Its callbacks are given as messages of [handler]: the message's obj is the
 * listener or Runnable to run when the tip is confirmed (dismissed), cancelled or shown.
 */
class TipDialog(context: Context) : Dialog(context) {

    /** Runs each message's listener: a dialog listener gets this dialog, a Runnable just runs. */
    val handler: Handler = Handler(Looper.getMainLooper()) { message ->
        when (val listener = message.obj) {
            is DialogInterface.OnDismissListener -> listener.onDismiss(this)
            is DialogInterface.OnCancelListener -> listener.onCancel(this)
            is DialogInterface.OnShowListener -> listener.onShow(this)
            is Runnable -> listener.run()
        }
        true
    }

    val listenersHandler: Handler
        get() = handler

    // Dialog already has setCancelable/setCancelMessage, so these properties take other JVM names.
    @get:JvmName("isTipCancelable")
    @set:JvmName("setTipCancelable")
    var cancelable: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    /** Sent when the tip goes away (confirmed). */
    var confirmMessage: Message? = null
        set(value) {
            field = value
            setDismissMessage(value)
        }

    /** Sent when the tip is cancelled (back or outside). */
    @get:JvmName("getTipCancelMessage")
    @set:JvmName("setTipCancelMessage")
    var cancelMessage: Message? = null
        set(value) {
            field = value
            setCancelMessage(value)
        }

    /** Sent when the tip appears. */
    var showMessage: Message? = null
        set(value) {
            field = value
            setOnShowListener(if (value == null) null else DialogInterface.OnShowListener { Message.obtain(value).sendToTarget() })
        }

    init {
        setContentView(R.layout.tip_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<android.view.View>(R.id.iv_known)?.setOnClickListener { dismiss() }
    }
}
