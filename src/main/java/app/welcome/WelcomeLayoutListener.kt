/*
 * Drives the welcome screen's splash once its layout is first measured, and also serves as a
 * one-shot first-layout hook. For the splash, a caller-owned boolean lets the body run on the
 * first global layout only. Three package names get an animated image splash, and every other
 * package gets a circular reveal with a fading logo. On non-first launches, both paths check root
 * status, then either show the root warning dialog or post a delayed runnable that receives the
 * animations and an argument of 0 or 1.
 */
package app.welcome

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.debug.BleLogHelper
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import rootcheck.RootChecker

/**
 * Index 0 runs the welcome splash, and `any` must then be a Ref.BooleanRef. Any other index is the
 * performance monitor's first-layout hook: `activity` must then be a View.
 */
class WelcomeLayoutListener(any: Any, activity: KeyEvent.Callback, index: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * All three fields are cast by index on every layout pass, and a wrong type throws
     * ClassCastException.
     */
    private val any : Any
    private val activity: KeyEvent.Callback
    private val index:Int
    init {
        this.any = any
        this.activity = activity
        this.index = index
    }

    /**
     * Called after every layout pass of the observed tree, not just the first, which is why the
     * splash branch needs its own guard.
     */
    override fun onGlobalLayout() {

        when(index){
            0->{
                GeoLogUtils.logDebug("OnGlobalLayoutListener ")
                val layoutHandled = any as Ref.BooleanRef
                // The caller owns the flag and shares it across calls. This branch never removes
                // the listener, so without the flag the splash would restart on each relayout.
                if (!layoutHandled.element) {//避免多次进入
                    layoutHandled.element = true
                    (activity as WelcomeActivity).let {
                        if (it.packageName.equals("com.timeproducts.limitsmart") || it.packageName.equals("com.timeproducts.sekondahybrid")|| it.packageName.equals("com.dradanor.radleylondon") ) {
                            it.mBind.logoView.visibility = View.GONE
                            it.mBind.splashImage.visibility = View.VISIBLE
                            // ImageDecoder and AnimatedImageDrawable need API 28, so older devices
                            // skip the splash and go straight to the next screen.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val source = ImageDecoder.createSource(
                                    OSportApplication.getContext().resources,
                                    ColorDrawableIds.startup_animation
                                )
                                val drawable = ImageDecoder.decodeDrawable(source)
                                if (drawable is AnimatedImageDrawable) {
                                    // Clearing first keeps exactly one SplashAnimationCallback on
                                    // the drawable.
                                    drawable.clearAnimationCallbacks()
                                    drawable.registerAnimationCallback(SplashAnimationCallback())
                                }
                                // A resource that is not animated yields null here, so the image
                                // view is cleared and start is skipped.
                                val animatable: AnimatedImageDrawable? = if (drawable is AnimatedImageDrawable) {
                                    drawable
                                } else {
                                    null
                                }

                                it.mBind.splashImage.setImageDrawable(animatable)
                                it.mBind.splashImage.scaleType =
                                    ImageView.ScaleType.CENTER_CROP
                                animatable?.start()

                                // IS_FIRST defaults to true. Only once it is stored as false is
                                // isFirstLaunch overwritten with the root check, so from then on
                                // it means rooted rather than first launch.
                                if (!SharedPrefsUtils.getBoolean("IS_FIRST", true)) {
                                    it.isFirstLaunch =
                                        RootChecker(OSportApplication.getContext()).isRooted()
                                }
                                BleLogHelper.logBoolean("rootBeer ", it.isFirstLaunch)
                                if (it.isFirstLaunch) {
                                    val default =
                                        SharedPrefsUtils.getBoolean("IS_SHOW_ROOT", true)
                                    // IS_SHOW_ROOT defaults to true, in which case the warning
                                    // dialog is shown and nothing is posted. Otherwise the
                                    // runnable is posted after 2000 ms with argument 0, where the
                                    // normal path uses 1.
                                    if (default) {
                                        it.showRootWarningDialog()
                                    } else {
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            AnimatedSplashRunnable(animatable, it, 0),
                                            2000
                                        )
                                    }

                                } else {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        AnimatedSplashRunnable(animatable, it, 1),
                                        2000
                                    )
                                }
                            } else {
                                it.jumpToNextScreen()
                            }

                        } else {
                            it.mBind.welcomeLayout.let { welcomeView ->
                                val centerY = (welcomeView.bottom + welcomeView.top) / 2
                                val centerX = (welcomeView.left + welcomeView.right) / 2
                                // The radius is the distance from that center to the origin. A
                                // 1080 × 1920 view at 0,0 gives a center of 540, 960 and a radius
                                // of about 1101.4.
                                val finalRadius:Float= hypot(
                                    centerX.toDouble(),
                                    centerY.toDouble()
                                ).toFloat() //半径
                                val animator: Animator = ViewAnimationUtils.createCircularReveal(
                                    it.findViewById(
                                        ViewIds.rl_bg
                                    ), centerX, centerY, 0f, finalRadius
                                )
                                // The reveal and the logo fade share splashDelayMs, so both end
                                // together.
                                val duraction: Long = it.splashDelayMs
                                animator.setDuration(duraction).start()
                                val logoAnimator = ObjectAnimator.ofFloat(it.mBind.logoView, "alpha", 0f, 1f)
                                logoAnimator.duration = duraction
                                logoAnimator.start()
                                if (!SharedPrefsUtils.getBoolean("IS_FIRST", true)) {
                                    it.isFirstLaunch =
                                        RootChecker(OSportApplication.getContext()).isRooted()
                                }
                                BleLogHelper.logBoolean("rootBeer ", it.isFirstLaunch)

                                if (it.isFirstLaunch) {
                                    val default =
                                        SharedPrefsUtils.getBoolean("IS_SHOW_ROOT", true)
                                    if (default) {
                                        it.showRootWarningDialog()
                                    } else {
                                        // This path waits minSplashMs instead of a fixed 2000 ms,
                                        // and the runnable receives both animators.
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            RevealSplashRunnable(logoAnimator, animator, it, 0),
                                            it.minSplashMs
                                        )
                                    }

                                } else {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        RevealSplashRunnable(logoAnimator, animator, it, 1),
                                        it.minSplashMs
                                    )
                                }
                            }
                        }

                    }

                }
            }
            else->{
                // The first-layout hook of the performance monitor: it only needs the first
                // layout, so it unregisters itself from the view.
                (activity as View).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }


    }

}
