// Stand-in for Material Components carousel internals that schema.MultiCallbackAdapter (kind 20) calls; the served material 1.4.0 has no carousel package.
package com.google.android.material.carousel

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

/** A frame layout drawn through a mask. */
class MaskableFrameLayout(context: Context) : FrameLayout(context) {
    companion object {
        /** Draws the layout's content through its mask. */
        @JvmStatic
        fun b(layout: MaskableFrameLayout, canvas: Canvas): Unit =
            throw UnsupportedOperationException("Material carousel internals are not part of this build")
    }
}
