/*
 * Runs a one-shot layout action once the view tree has been measured, with the int given at
 * construction choosing how the target object is cast and handled. Nine cases (0–6, 9 and 10)
 * treat the target as a step, calories or distance detail fragment and resize its content view
 * from the measured heights of its binding's root, top and bottom views. Cases 7 and 8 only
 * unregister from a chart holder's content view, and any other value records text metrics on a
 * TextLineAligner. Every branch removes this listener from the view it reads, so the caller must
 * register it on that same view's observer: rootLayout, contentView or textView respectively.
 */
package layout;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailDayBinding;
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailMonthBinding;
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailWeekBinding;
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailDayBinding;
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailMonthBinding;
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailWeekBinding;
import com.dradanor.orunningplus.databinding.FragmentStepDeatailDayBinding;
import com.dradanor.orunningplus.databinding.FragmentStepDeatailMonthBinding;
import com.dradanor.orunningplus.databinding.FragmentStepDeatailWeekBinding;
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment;
import com.dradanor.orunningplus.function.details.caloriesDeatails.month.CaloriesDetailMonthFragment;
import com.dradanor.orunningplus.function.details.caloriesDeatails.week.CaloriesDetailWeekFragment;
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment;
import com.dradanor.orunningplus.function.details.distanceDeatails.month.DistanceDetailMonthFragment;
import com.dradanor.orunningplus.function.details.distanceDeatails.week.DistanceDetailWeekFragment;
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment;
import com.dradanor.orunningplus.function.details.stepDeatails.month.StepDetailMonthFragment;
import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment;

import chart.DetailChartHolder;
import chart.TrendChartHolder;
import widget.TextLineAligner;

public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout and must agree with the runtime class of target: 0–2
     * step, 3–5 calories and 6, 9, 10 distance fragments, each in day, month, week order; 7
     * DetailChartHolder; 8 TrendChartHolder; any other value TextLineAligner. A mismatch throws
     * ClassCastException when layout fires.
     */
    public final int type;
    /**
     * Held as Object and cast in each branch, so the listener keeps a strong reference to the
     * fragment, holder or aligner until it is removed from its view tree.
     */
    public final Object target;

    /**
     * Does not check that obj matches i; the pairing is only tested when the cast in
     * onGlobalLayout runs.
     */
    public DetailLayoutListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // The detail fragments give their content view the height left in the root layout
    // after the top and bottom views and a 20dp margin.
    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                // The listener unregisters before touching layout params because setLayoutParams
                // requests another layout pass, which would otherwise call this method again.
                StepDetailDayFragment stepDetailDayFragment = (StepDetailDayFragment) this.target;
                ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // All heights are pixel values read after measurement; before the first layout
                // they would be 0, so they are only read from inside this callback.
                int height = ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).rootLayout.getHeight();
                int height2 = (height - ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).topView.getHeight());
                // Example: root 1920, top 300, bottom 200 at density 3.0 gives a margin of 20 ×
                // 3.0 = 60 px and a content height of 1920 − 300 − 200 − 60 = 1360 px; at density
                // 2.625 the margin of 52.5 is truncated by the int cast to 52.
                int height3 = (height2 - ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * stepDetailDayFragment.getResources().getDisplayMetrics().density));
                // The existing LayoutParams object is edited in place, so width and any margins
                // keep their values; setLayoutParams then applies the new height and requests
                // layout.
                ViewGroup.LayoutParams layoutParams = ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).contentView.getLayoutParams();
                layoutParams.height = height3;
                ((FragmentStepDeatailDayBinding) stepDetailDayFragment.getMBind()).contentView.setLayoutParams(layoutParams);
                return;
            // Same computation as case 0, on the step month binding.
            case 1:
                StepDetailMonthFragment stepDetailMonthFragment = (StepDetailMonthFragment) this.target;
                ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height4 = ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).rootLayout.getHeight();
                int height5 = (height4 - ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).topView.getHeight());
                int height6 = (height5 - ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * stepDetailMonthFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams2 = ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).contentView.getLayoutParams();
                layoutParams2.height = height6;
                ((FragmentStepDeatailMonthBinding) stepDetailMonthFragment.getMBind()).contentView.setLayoutParams(layoutParams2);
                return;
            // Same computation as case 0, on the step week binding.
            case 2:
                StepDetailWeekFragment stepDetailWeekFragment = (StepDetailWeekFragment) this.target;
                ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height7 = ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).rootLayout.getHeight();
                int height8 = (height7 - ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).topView.getHeight());
                int height9 = (height8 - ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * stepDetailWeekFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams3 = ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).contentView.getLayoutParams();
                layoutParams3.height = height9;
                ((FragmentStepDeatailWeekBinding) stepDetailWeekFragment.getMBind()).contentView.setLayoutParams(layoutParams3);
                return;
            // Same computation as case 0, on the calories day binding.
            case 3:
                CaloriesDetailDayFragment caloriesDetailDayFragment = (CaloriesDetailDayFragment) this.target;
                ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height10 = ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).rootLayout.getHeight();
                int height11 = (height10 - ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).topView.getHeight());
                int height12 = (height11 - ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * caloriesDetailDayFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams4 = ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).contentView.getLayoutParams();
                layoutParams4.height = height12;
                ((FragmentCaloriesDeatailDayBinding) caloriesDetailDayFragment.getMBind()).contentView.setLayoutParams(layoutParams4);
                return;
            // Same computation as case 0, on the calories month binding.
            case 4:
                CaloriesDetailMonthFragment caloriesDetailMonthFragment = (CaloriesDetailMonthFragment) this.target;
                ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height13 = ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).rootLayout.getHeight();
                int height14 = (height13 - ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).topView.getHeight());
                int height15 = (height14 - ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * caloriesDetailMonthFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams5 = ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).contentView.getLayoutParams();
                layoutParams5.height = height15;
                ((FragmentCaloriesDeatailMonthBinding) caloriesDetailMonthFragment.getMBind()).contentView.setLayoutParams(layoutParams5);
                return;
            // Same computation as case 0, on the calories week binding.
            case 5:
                CaloriesDetailWeekFragment caloriesDetailWeekFragment = (CaloriesDetailWeekFragment) this.target;
                ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height16 = ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).rootLayout.getHeight();
                int height17 = (height16 - ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).topView.getHeight());
                int height18 = (height17 - ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * caloriesDetailWeekFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams6 = ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).contentView.getLayoutParams();
                layoutParams6.height = height18;
                ((FragmentCaloriesDeatailWeekBinding) caloriesDetailWeekFragment.getMBind()).contentView.setLayoutParams(layoutParams6);
                return;
            // Same computation as case 0, on the distance day binding.
            case 6:
                DistanceDetailDayFragment distanceDetailDayFragment = (DistanceDetailDayFragment) this.target;
                ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height19 = ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).rootLayout.getHeight();
                int height20 = (height19 - ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).topView.getHeight());
                int height21 = (height20 - ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * distanceDetailDayFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams7 = ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).contentView.getLayoutParams();
                layoutParams7.height = height21;
                ((FragmentDistanceDeatailDayBinding) distanceDetailDayFragment.getMBind()).contentView.setLayoutParams(layoutParams7);
                return;
            // Chart holders only unregister here; nothing is measured or resized.
            // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener and
            // removes the listener the same way.
            case 7:
                ((DetailChartHolder) this.target).contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            // Same as case 7, for a TrendChartHolder's content view.
            case 8:
                ((TrendChartHolder) this.target).contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            // Distance month and week sit at 9 and 10, after the two chart-holder values; the body
            // matches case 0 on the distance month binding.
            case 9:
                DistanceDetailMonthFragment distanceDetailMonthFragment = (DistanceDetailMonthFragment) this.target;
                ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height22 = ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).rootLayout.getHeight();
                int height23 = (height22 - ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).topView.getHeight());
                int height24 = (height23 - ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * distanceDetailMonthFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams8 = ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).contentView.getLayoutParams();
                layoutParams8.height = height24;
                ((FragmentDistanceDeatailMonthBinding) distanceDetailMonthFragment.getMBind()).contentView.setLayoutParams(layoutParams8);
                return;
            // Same computation as case 0, on the distance week binding.
            case 10:
                DistanceDetailWeekFragment distanceDetailWeekFragment = (DistanceDetailWeekFragment) this.target;
                ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height25 = ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).rootLayout.getHeight();
                int height26 = (height25 - ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).topView.getHeight());
                int height27 = (height26 - ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).bottomView.getHeight()) - ((int) (((float) 20) * distanceDetailWeekFragment.getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams9 = ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).contentView.getLayoutParams();
                layoutParams9.height = height27;
                ((FragmentDistanceDeatailWeekBinding) distanceDetailWeekFragment.getMBind()).contentView.setLayoutParams(layoutParams9);
                return;
            default:
                // Records the text size and where the first line starts, depending on layout direction.
                TextLineAligner textLineAligner = (TextLineAligner) this.target;
                textLineAligner.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getTextSize returns the size in pixels, already scaled for density and font
                // scale.
                textLineAligner.textSize = textLineAligner.textView.getTextSize();
                textLineAligner.textView.getWidth();
                textLineAligner.textView.getHeight();
                // Reset to 0 before the lookup so that it stays 0 if anything in the try block
                // throws.
                textLineAligner.lineStart = 0.0f;
                try {
                    if (ViewCompat.getLayoutDirection(textLineAligner.textView) == 0) {
                        textLineAligner.lineStart = textLineAligner.textView.getLayout().getLineLeft(0);
                        return;
                    }
                    textLineAligner.lineStart = textLineAligner.textView.getLayout().getLineRight(0);
                    return;
                } catch (Exception e) {
                    // Any failure is logged and swallowed, leaving textSize set and lineStart at
                    // 0.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
