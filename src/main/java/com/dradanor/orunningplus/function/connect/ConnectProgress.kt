package com.dradanor.orunningplus.function.connect

import android.app.Activity
import com.dradanor.orunningplus.view.CustomProgressDialog
import android.util.Log

/**
 * The connecting spinner of LimitConnectActivity. show puts a CustomProgressDialog over the given
 * activity (the message is only logged; the spinner layout has no text), dismiss takes it down.
 * A null or finishing activity shows nothing.
 */
class ConnectProgress {
    private var dialog: CustomProgressDialog? = null

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show(activity: Activity?, message: String) {
        if (activity == null || activity.isFinishing) return
        Log.d("ConnectProgress", message)
        dismiss()
        dialog = CustomProgressDialog(activity).also { it.show() }
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
