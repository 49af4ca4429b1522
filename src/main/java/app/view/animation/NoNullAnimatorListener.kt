/*
 * Overrides start, repeat and end only to call the superclass, so it acts as a plain
 * AnimatorListenerAdapter that does nothing on any callback.
 */
package app.view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoNullAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }

}
