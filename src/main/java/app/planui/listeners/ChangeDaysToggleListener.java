/*
 * Toggles one weekday selection on PlanSettingChangeDaysActivity for each click. The position
 * fixed at construction picks which public boolean on the activity is used and which bound view is
 * restyled. The current flag is read first to choose the background and is negated afterwards. The
 * view and the flag therefore stay in step only if nothing else writes either of them. A selected
 * day gets the Drawable passed in, and a deselected day gets the reminder_custom_unselect
 * resource. All state lives on the activity, not in this listener.
 */
package app.planui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dradanor.orunningplus.DrawableIds;
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity;

/**
 * Day-of-week toggle listener for the "change running days" plan-settings screen (PlanSettingChangeDaysActivity).
 *
 * On click: swap the clicked chip's background between the given selected drawable and
 * the unselected drawable; flip the corresponding isSelectedA..G flag.
 */
public final class ChangeDaysToggleListener implements View.OnClickListener {
    /**
     * Owns both the selection flags and the binding. Each click reads and writes its public fields
     * directly, so several listeners built on one activity work on the same state.
     */
    public final PlanSettingChangeDaysActivity activity;
    /**
     * Applied with setBackground each time a flag changes from false to true. The same instance is
     * reused on every such click.
     */
    public final Drawable selectedBackground;
    /**
     * Fixed at construction, and the only input onClick uses to choose a flag and a view.
     */
    public final int position;

    public ChangeDaysToggleListener(PlanSettingChangeDaysActivity activity, Drawable selectedBackground, int position) {
        this.activity = activity;
        this.selectedBackground = selectedBackground;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The mapping is not in letter order. Position 0 uses isSelectedG with view k. Positions 1
        // to 5 use isSelectedA to isSelectedE with views i, m, n, l and h. Any other position,
        // including 6 and negatives, uses isSelectedF with view j.
        switch (position) {
            case 0:
                // Branches on the pre-click value: true means the day is being deselected.
                // Example: with isSelectedG false, a click at position 0 gives view k the selected
                // Drawable and sets the flag to true. A second click restores the unselect
                // resource and sets it back to false.
                if (activity.isSelectedG) {
                    activity.getMBind().k.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().k.setBackground(selectedBackground);
                }
                // Negated only after the background is set, so the test above saw the state from
                // before this click.
                activity.isSelectedG = !activity.isSelectedG;
                return;
            case 1:
                if (activity.isSelectedA) {
                    activity.getMBind().i.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().i.setBackground(selectedBackground);
                }
                activity.isSelectedA = !activity.isSelectedA;
                return;
            case 2:
                if (activity.isSelectedB) {
                    activity.getMBind().m.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().m.setBackground(selectedBackground);
                }
                activity.isSelectedB = !activity.isSelectedB;
                return;
            case 3:
                if (activity.isSelectedC) {
                    activity.getMBind().n.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().n.setBackground(selectedBackground);
                }
                activity.isSelectedC = !activity.isSelectedC;
                return;
            case 4:
                if (activity.isSelectedD) {
                    activity.getMBind().l.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().l.setBackground(selectedBackground);
                }
                activity.isSelectedD = !activity.isSelectedD;
                return;
            case 5:
                if (activity.isSelectedE) {
                    activity.getMBind().h.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().h.setBackground(selectedBackground);
                }
                activity.isSelectedE = !activity.isSelectedE;
                return;
            // Catches position 6 and every out-of-range value, all mapped to isSelectedF and view
            // j.
            default:
                if (activity.isSelectedF) {
                    activity.getMBind().j.setBackgroundResource(DrawableIds.reminder_custom_unselect);
                } else {
                    activity.getMBind().j.setBackground(selectedBackground);
                }
                activity.isSelectedF = !activity.isSelectedF;
                return;
        }
    }
}
