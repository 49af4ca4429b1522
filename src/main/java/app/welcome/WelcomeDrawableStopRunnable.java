/*
 * Stops the welcome screen's animated image, if one was supplied, and then sends the activity to
 * its next screen. Both mode branches run the same steps.
 */
package app.welcome;

import android.graphics.drawable.AnimatedImageDrawable;

import com.dradanor.orunningplus.function.welcome.WelcomeActivity;

public final class WelcomeDrawableStopRunnable implements Runnable {
    public final int mode;
    public final WelcomeActivity activity;
    public final AnimatedImageDrawable drawable;

    public WelcomeDrawableStopRunnable(AnimatedImageDrawable animatedImageDrawable, WelcomeActivity welcomeActivity, int i) {
        this.mode = i;
        this.drawable = animatedImageDrawable;
        this.activity = welcomeActivity;
    }

    @Override
    public final void run() {
        WelcomeActivity welcomeActivity = this.activity;
        switch (this.mode) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = this.drawable;
                int flag = WelcomeActivity.DEFAULT_FLAG;
                // A null drawable skips only the stop call, so navigation still happens when the
                // runnable was built without an image.
                if (animatedImageDrawable != null) {
                    animatedImageDrawable.stop();
                }
                welcomeActivity.jumpToNextScreen();
                return;
            default:
                AnimatedImageDrawable imageDrawable = this.drawable;
                int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                if (imageDrawable != null) {
                    imageDrawable.stop();
                }
                welcomeActivity.jumpToNextScreen();
                return;
        }
    }
}
