// Stand-in for Material Components internals (the back-gesture helper of a main container, in releases newer than the served 1.4.0) that AnimatorUpdateDispatcher (type 1) calls; no served package has it under this name.
package com.google.android.material.motion

import android.animation.ValueAnimator
import com.google.android.material.internal.ClippableRoundedCornerLayout

object MaterialMainContainerBackHelper {
    /** One frame of the corner animation: the animated Float is the corner radius. */
    @JvmStatic
    fun a(layout: ClippableRoundedCornerLayout, animation: ValueAnimator) {
        layout.updateCornerRadius(animation.animatedValue as Float)
    }
}
