/*
 * Forwards each ValueAnimator frame to one of two static update routines on pressureProgressBar.
 * The routine is chosen by the type fixed at construction, so one listener class can drive either
 * update path.
 */
package app.progress.animation;

import android.animation.ValueAnimator;

import com.dradanor.orunningplus.view.pressureProgress.pressureProgressBar;

public final class PressureProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final pressureProgressBar progressBar;
    public final int animationType;
    public PressureProgressAnimatorListener(pressureProgressBar progressBar, int animationType){
        this.animationType = animationType;
        this.progressBar = progressBar;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (animationType){
            case 0 -> pressureProgressBar.onPrimaryAnimationUpdate(progressBar, animation);
            // Any type other than 0, including negative values, goes to the secondary update.
            default -> pressureProgressBar.onSecondaryAnimationUpdate(progressBar, animation);
        }
    }
}
