package app.listeners

import android.app.Dialog
import android.content.DialogInterface

/**
 * A dialog cancelled with Back: kind 1 (the SOS dialog) dismisses it through its own dismiss(),
 * so what the dialog runs while it is up stops too.
 */
class CancelListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) {
        if (kind == 1) dialog.dismiss()
    }
}
