// Stand-in for Material Components internals (a layout with rounded corners, in releases newer than the served 1.4.0) that AnimatorUpdateDispatcher (type 1) casts to; no served package has it under this name.
package com.google.android.material.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose corners are rounded by [cornerRadius] pixels. */
open class ClippableRoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var cornerRadius: Float = 0f
        private set

    fun updateCornerRadius(radius: Float) {
        if (cornerRadius != radius) {
            cornerRadius = radius
            invalidate()
        }
    }
}
