/*
 * Records which child of a CustomDialView2 was tapped last, together with its half diagonal
 * computed from width and height. Type 0 expects a DialTextView, and any other type expects a
 * DialTimeView.
 */
package app.callbacks2

import com.dradanor.orunningplus.function.diaChildDesign.CustomDialView2
import com.dradanor.orunningplus.function.diaChildDesign.DialTextView
import com.dradanor.orunningplus.function.diaChildDesign.DialTimeView
import com.dradanor.orunningplus.utils.AppLogger

class DialViewClickHandler(private val view: CustomDialView2, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The cast throws if the argument is another kind of view or null, so each
                // instance must be registered for the matching view kind.
                val dialTextView = it as DialTextView
                AppLogger.logDebug("点击：$dialTextView")

                view.lastView = dialTextView
                view.halfDiagonal =
                    CustomDialView2.halfDiagonal(dialTextView.width.toFloat(), view.lastView.height.toFloat())
            }

            else -> {
                val timeView = it as DialTimeView
                AppLogger.logDebug("点击：$timeView")

                view.lastView = timeView
                view.halfDiagonal =
                    CustomDialView2.halfDiagonal(timeView.width.toFloat(), view.lastView.height.toFloat())
            }
        }
    }
}
