package com.dradanor.orunningplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The message line at the top of the sport screens: [showMessage] shows the given text in it. */
class TopMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun showMessage(message: String?) {
        text = message
        visibility = View.VISIBLE
    }
}
