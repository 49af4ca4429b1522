package com.dradanor.orunningplus.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.dradanor.orunningplus.R

/**
 * The shared loading spinner of the sync screen: one instance per screen, taken with
 * [getInstance] and cleared with setInstance(null) when the screen goes away.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    companion object {
        private var instance: LoadingDialog? = null

        @JvmStatic
        fun getInstance(context: Context): LoadingDialog {
            val current = instance
            if (current != null && current.context === context) {
                return current
            }
            return LoadingDialog(context).also { instance = it }
        }

        @JvmStatic
        fun setInstance(dialog: LoadingDialog?) {
            instance = dialog
        }
    }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_progress_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
