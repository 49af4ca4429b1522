package app.welcome

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import com.dradanor.orunningplus.utils.GeoLogUtils

/** Told when the animated splash image starts and ends; it logs both. */
class SplashAnimationCallback : Animatable2.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable?) {
        GeoLogUtils.logDebug("splash animation start")
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        GeoLogUtils.logDebug("splash animation end")
    }
}
