/*
 * Stops two animators and then moves the welcome activity to its next screen. Both mode branches
 * run identical steps, so mode does not change behavior. For each animator, end() is called first,
 * which jumps the animation to its final values and fires its end listeners. cancel() then follows
 * as a second stop.
 */
package app.welcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.dradanor.orunningplus.function.welcome.WelcomeActivity;

public final class WelcomeAnimatorEndRunnable implements Runnable {
    public final int mode;
    public final WelcomeActivity activity;
    public final Animator animator;
    public final ObjectAnimator objectAnimator;

    public WelcomeAnimatorEndRunnable(ObjectAnimator objectAnimator, Animator animator, WelcomeActivity welcomeActivity, int i) {
        this.mode = i;
        this.objectAnimator = objectAnimator;
        this.animator = animator;
        this.activity = welcomeActivity;
    }

    @Override
    public final void run() {
        WelcomeActivity welcomeActivity = this.activity;
        Animator animator = this.animator;
        Animator objectAnimator = this.objectAnimator;
        switch (this.mode) {
            case 0:
                int flag = WelcomeActivity.DEFAULT_FLAG;
                // objectAnimator is stopped before animator, and both stop before
                // jumpToNextScreen, so no animation is still running when navigation starts.
                objectAnimator.end();
                objectAnimator.cancel();
                animator.end();
                animator.cancel();
                welcomeActivity.jumpToNextScreen();
                return;
            default:
                int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                objectAnimator.end();
                objectAnimator.cancel();
                animator.end();
                animator.cancel();
                welcomeActivity.jumpToNextScreen();
                return;
        }
    }
}
