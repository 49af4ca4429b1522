package widget

import android.widget.TextView

/**
 * Where a text view's first line starts and its text size, which DetailLayoutListener (its default
 * kind) records from the first layout.
 */
class TextLineAligner(@JvmField val textView: TextView) {
    @JvmField
    var textSize: Float = 0f

    @JvmField
    var lineStart: Float = 0f
}
