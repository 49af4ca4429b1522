package com.dradanor.orunningplus.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The AGPS screen's push button, which shows the push as it runs: setProgress takes the percent
 * (1..99 shows "n%", 100 or more the finished state, a negative value is a failed push and 0 the
 * resting button), setCompleted(true) shows the finished state, and reset brings back the
 * button's own text.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** The button's own text, shown while nothing runs. */
    private var idleText: CharSequence? = null

    fun setProgress(value: Int) {
        if (idleText == null) idleText = text
        text = when {
            value >= 100 -> "100%"
            value > 0 -> "$value%"
            else -> idleText
        }
        isEnabled = value <= 0
    }

    fun setCompleted(completed: Boolean) {
        if (completed) setProgress(100)
    }

    fun reset() {
        idleText?.let { text = it }
        isEnabled = true
    }
}
