// Stand-in for Material Components internals (the drawer helpers, in releases newer than the served 1.4.0) that AnimatorUpdateDispatcher (type 2) calls; no served package has it under this name.
package com.google.android.material.navigation

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout

object DrawerLayoutUtils {
    /** DrawerLayout's default scrim: black at alpha 0x99. */
    private const val SCRIM_COLOR = 0x99000000.toInt()

    /** One frame of the scrim fade-out: the scrim's alpha goes from its default to 0 with the animation. */
    @JvmStatic
    fun a(drawerLayout: DrawerLayout, animation: ValueAnimator) {
        val alpha = ((1f - animation.animatedFraction) * (SCRIM_COLOR ushr 24)).toInt()
        drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(SCRIM_COLOR, alpha))
    }
}
