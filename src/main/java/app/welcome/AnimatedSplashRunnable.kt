package app.welcome

import android.graphics.drawable.AnimatedImageDrawable
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Ends the animated-image splash: the animation stops and the welcome screen moves on. Mode 0 is
 * the rooted device whose warning is switched off, mode 1 the normal start; both move on.
 */
class AnimatedSplashRunnable(
    private val animatable: AnimatedImageDrawable?,
    private val activity: WelcomeActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        GeoLogUtils.logDebug("splash end $mode")
        animatable?.stop()
        activity.jumpToNextScreen()
    }
}
