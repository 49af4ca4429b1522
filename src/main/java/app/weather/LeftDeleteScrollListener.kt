/*
 * Drives a LeftDeleteView's horizontal scroll from a ValueAnimator. On each frame every kind reads
 * the animated value, casts it to Int and scrolls to that x offset with y fixed at 0, so any
 * vertical scroll is reset; a value that is not an Int fails the cast.
 */
package app.weather

import android.animation.ValueAnimator
import app.view.animation.MiscUtils
import com.dradanor.orunningplus.function.weather.LeftDeleteView

/**
 * Scrolls the view horizontally to the animated value.
 */
class LeftDeleteScrollListener(
    private val view: LeftDeleteView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0 -> {
                view.scrollTo(MiscUtils.getAnimatedValueChecked(animator, "animation", "null cannot be cast to non-null type kotlin.Int") as Int, 0)
            }
            1 -> {
                view.scrollTo(MiscUtils.getAnimatedValueChecked(animator, "animation", "null cannot be cast to non-null type kotlin.Int") as Int, 0)
            }
            else -> {
                view.scrollTo(MiscUtils.getAnimatedValueChecked(animator, "animation", "null cannot be cast to non-null type kotlin.Int") as Int, 0)
            }
        }
    }
}
