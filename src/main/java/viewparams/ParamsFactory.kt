package viewparams

import android.view.View
import android.widget.RelativeLayout

object ParamsFactory {
    /** Layout params of [width] x [height] (-2 wraps the content) at [left], [top] margins, for [view]'s RelativeLayout parent. */
    @JvmStatic
    fun create(view: View, left: Int, top: Int, width: Int, height: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width, height).apply {
            leftMargin = left
            topMargin = top
        }
}
