/*
 * Routes every frame of a ValueAnimator to one view, picked by the type fixed at construction.
 * Type 0 is handled here: the animated value is written to the RingProgress and a redraw is
 * requested. The other types hand the view and the whole animator to a helper on a library class
 * or to a static onAnimationUpdate on the view's class. The target is cast on each frame, so a
 * type that does not match the view's class throws ClassCastException at the first update, not at
 * construction.
 */
package app.view.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.dradanor.orunningplus.function.main.ralmeMex.ldoublem.ringPregressLibrary.RingProgress
import com.dradanor.orunningplus.view.HalfCircleScaleView
import com.dradanor.orunningplus.view.TwoCircleScaleView
import com.dradanor.orunningplus.view.gpsClickView.LoadAwaySlideUnlockView
import com.dradanor.orunningplus.view.progress.LevelProgressBar
import com.dradanor.orunningplus.view.mainArc.CircularProgressView
import com.dradanor.orunningplus.view.mainArc.HeartProgressView
import com.dradanor.orunningplus.view.pressureProgress.pressureLevelProgressBar
import com.dradanor.orunningplus.view.pressureProgress.pressureProgressCircle
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.dradanor.orunningplus.view.progress.ProgressCircle

class AnimatorUpdateDispatcher(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (type) {
            0 -> {
                // This needs a Float animated value, as from ValueAnimator.ofFloat; an animator
                // producing Int or any other type makes this cast throw.
                val degreeStr = animation.animatedValue as Float
                val progress = target as RingProgress
                progress.progressValue = degreeStr
                // invalidate requests a redraw so the new value shows on the next draw pass.
                progress.invalidate()
            }
            1 -> {
                // Types 1 and 2 pass the cast view and the animator unchanged to the helper a.
                MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
            }
            2 -> {
                DrawerLayoutUtils.a(target as DrawerLayout, animation)
            }
            3 -> {
                // From here through type 12, each branch passes the cast view and the whole
                // animator, and no value is read in this class.
                HalfCircleScaleView.onAnimationUpdate(target as HalfCircleScaleView, animation)
            }
            4 -> {
                TwoCircleScaleView
                        .onAnimationUpdate(target as TwoCircleScaleView, animation)
            }
            5 -> {
                LoadAwaySlideUnlockView
                        .onAnimationUpdate(target as LoadAwaySlideUnlockView, animation)
            }
            6 -> {
                LevelProgressBar
                        .onAnimationUpdate(target as LevelProgressBar, animation)
            }
            7->{
                CircularProgressView
                    .onAnimationUpdate(target as CircularProgressView, animation)
            }
            8->{
                HeartProgressView
                    .onAnimationUpdate(target as HeartProgressView, animation)
            }
            9->{
                pressureLevelProgressBar
                    .onAnimationUpdate(target as pressureLevelProgressBar, animation)
            }
            10->{
                pressureProgressCircle
                    .onAnimationUpdate(target as pressureProgressCircle, animation)
            }
            // The same level bar as type 6 (the home page's bar is this class too).
            11->{
                com.dradanor.orunningplus.view.progress.LevelProgressBar
                    .onAnimationUpdate(target as com.dradanor.orunningplus.view.progress.LevelProgressBar, animation)
            }
            12->{
                LevelProgressRoundBar
                    .onAnimationUpdate(target as LevelProgressRoundBar, animation)
            }
            else -> {
                // Any type outside 0 to 12, negatives included, lands here, so the target must
                // then be a ProgressCircle.
                ProgressCircle
                    .onAnimationUpdate(target as ProgressCircle, animation)
            }
        }
    }
}
