/*
 * Toggles one weekday on InitializeRunningActivity for each click. The position chosen at
 * construction selects one of the activity's public flagB to flagH booleans and one bound view.
 * The old flag value decides the background, and the flag is then negated. A selected day shows
 * the Drawable given to the constructor, and a deselected day shows the reminder_custom_unselect
 * resource. The listener keeps no state of its own, so view and flag stay aligned only while this
 * is their sole writer.
 */
package app.planui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dradanor.orunningplus.DrawableIds;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

/**
 * Day-of-week toggle listener for the initializing-running plan screen (InitializeRunningActivity).
 *
 * On click: swap the clicked chip's background between the given selected drawable and the
 * "unselected" background DrawableId; flips the corresponding day flag.
 */
public final class RunningDayToggleListener implements View.OnClickListener {
    /**
     * Holds the flags and the binding that every click reads and mutates in place.
     */
    public final InitializeRunningActivity activity;
    /**
     * Set as the background whenever a day's flag was false before the click.
     */
    public final Drawable selectedBackground;
    /**
     * Constant per listener, and the only input that selects the flag and view pair.
     */
    public final int position;

    public RunningDayToggleListener(InitializeRunningActivity activity, Drawable selectedBackground, int position) {
        this.activity = activity;
        this.selectedBackground = selectedBackground;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The mapping is irregular: 0 uses flagH with view A. Then 1 uses flagB with y, 2 flagC
        // with C, 3 flagD with D, 4 flagE with B and 5 flagF with x. Position 6 and any other
        // value use flagG with z. flagA is never touched here.
        switch (position) {
            case 0:
                // True before the click means deselect. Example: with flagH true, a click at
                // position 0 puts the unselect resource on A and leaves flagH false. The next
                // click applies the selected Drawable and sets it true again.
                if (activity.flagH) {
                    activity.getMBind().A.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().A.setBackground(selectedBackground);
                }
                // Negated after the background change so the branch above reflects the state
                // before the click.
                activity.flagH = !activity.flagH;
                return;
            case 1:
                if (activity.flagB) {
                    activity.getMBind().y.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().y.setBackground(selectedBackground);
                }
                activity.flagB = !activity.flagB;
                return;
            case 2:
                if (activity.flagC) {
                    activity.getMBind().C.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().C.setBackground(selectedBackground);
                }
                activity.flagC = !activity.flagC;
                return;
            case 3:
                if (activity.flagD) {
                    activity.getMBind().D.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().D.setBackground(selectedBackground);
                }
                activity.flagD = !activity.flagD;
                return;
            case 4:
                if (activity.flagE) {
                    activity.getMBind().B.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().B.setBackground(selectedBackground);
                }
                activity.flagE = !activity.flagE;
                return;
            case 5:
                if (activity.flagF) {
                    activity.getMBind().x.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().x.setBackground(selectedBackground);
                }
                activity.flagF = !activity.flagF;
                return;
            // Shares its body with default, so out-of-range positions, negative or above 6, toggle
            // flagG and view z just as 6 does.
            case 6:
            default:
                if (activity.flagG) {
                    activity.getMBind().z.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().z.setBackground(selectedBackground);
                }
                activity.flagG = !activity.flagG;
                return;
        }
    }
}
