package app.callbacks2

import android.view.View
import com.dradanor.orunningplus.function.diaChildDesign.CustomDialView2

/**
 * Size-change callback of a text (type 0) or time (type 1) view on the child dial canvas: the
 * canvas re-measures its selection radius when the resized view is the selected one.
 */
class DialSizeChangeListener(
    private val dialView: CustomDialView2,
    private val child: View,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        dialView.onChildSizeChanged(child)
    }
}
