// Stand-in for GroupedRecyclerViewAdapter's sticky header layout (not served) that TaskRunnable (kind 18) refreshes.
package com.donkingliang.groupedadapter.widget

import android.content.Context
import android.widget.FrameLayout

class StickyHeaderLayout(context: Context) : FrameLayout(context) {
    /** Refreshes the sticky header; force redraws it even when unchanged. */
    fun c(force: Boolean) {
        if (force) requestLayout()
    }
}
