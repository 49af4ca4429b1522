package com.dradanor.orunningplus.function.details.bloodGlucose.day

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The health-data tips dialog of the detail pages: a close icon, a title and a message. */
object DialogUtil {
    /** [onClose] is asked when the close icon is tapped; the dialog closes when it answers true. */
    fun showHealthDataTips(context: Context, type: Int, onClose: () -> Boolean): HealthDataTipsDialog =
        HealthDataTipsDialog(context, type, onClose)
}

class HealthDataTipsDialog(context: Context, val type: Int, onClose: () -> Boolean) : Dialog(context) {
    private val closeView = ImageView(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)

    init {
        closeView.setOnClickListener { if (onClose()) dismiss() }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            addView(closeView, LinearLayout.LayoutParams(64, 64).apply { gravity = Gravity.END })
            addView(titleView)
            addView(messageView)
        })
    }

    fun setCloseDrawable(resId: Int) = apply { if (resId != 0) closeView.setImageResource(resId) }

    fun setTitleText(resId: Int) = apply { titleView.setText(resId) }

    fun setTitleTextSize(size: Int) = apply { titleView.textSize = size.toFloat() }

    fun setMessageText(resId: Int) = apply { messageView.setText(resId) }
}
