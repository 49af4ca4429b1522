package app.welcome

import android.animation.Animator
import android.animation.ObjectAnimator
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Ends the circular-reveal splash: the logo fade and the reveal are stopped and the welcome screen
 * moves on. Mode 0 is the rooted device whose warning is switched off, mode 1 the normal start.
 */
class RevealSplashRunnable(
    private val logoAnimator: ObjectAnimator,
    private val revealAnimator: Animator,
    private val activity: WelcomeActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        GeoLogUtils.logDebug("splash end $mode")
        logoAnimator.cancel()
        revealAnimator.cancel()
        activity.jumpToNextScreen()
    }
}
