package textformat

import android.widget.TextView

object TextFormatter {
    /** Shows [value] followed by [suffix] in [view]: (40, "%") shows "40%". */
    @JvmStatic
    fun setTextWithSuffix(value: Any?, suffix: String?, view: TextView) {
        view.text = "$value${suffix ?: ""}"
    }
}
