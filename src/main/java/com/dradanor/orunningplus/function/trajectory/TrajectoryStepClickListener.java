/*
 * Click handler for the sport type screen of AutomaticPlanningSaveSportTypeActivity, with step
 * fixed for each view. Step 0 closes the screen, and step 1 posts the chosen sportType on the
 * event bus and then closes. Steps 2, 3, 4 and any other value each select one of four type rows.
 * Selecting keeps the activity's sportType field in step with the eight checked and unchecked
 * icons, and step 1 later reads that field.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.view.View;

import com.dradanor.orunningplus.utils.AppLogger;

import event.EventMessage;

public final class TrajectoryStepClickListener implements View.OnClickListener {
    public final int step;
    public final AutomaticPlanningSaveSportTypeActivity activity;

    public TrajectoryStepClickListener(AutomaticPlanningSaveSportTypeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.step) {
            case 0:
                activity.finish();
                return;
            case 1:
                AppLogger.logDebug("输出type==" + activity.sportType);
                // The posted value is whatever sportType holds at the click. For example, tapping
                // step 4 then step 1 sends 2 under end_type_gps_saved_sport_type; if no type was
                // tapped, the field's starting value is sent.
                app.callbacks.EventBus instance = app.callbacks.EventBus.getDefault();
                EventMessage eventMessage = new EventMessage("end_type_gps_saved_sport_type", Integer.valueOf(activity.sportType));
                instance.post(eventMessage);
                // finish comes after post, so the event is sent while the activity is still open.
                activity.finish();
                return;
            case 2:
                // Each selecting case shows exactly one checked icon and hides that row's
                // unchecked icon, while the other three rows show unchecked icons and hide their
                // checked ones.
                activity.getMBind().firstTypeChecked.setVisibility(View.VISIBLE);
                activity.getMBind().secondTypeChecked.setVisibility(View.GONE);
                activity.getMBind().thirdTypeChecked.setVisibility(View.GONE);
                activity.getMBind().fourthTypeChecked.setVisibility(View.GONE);
                activity.getMBind().firstTypeUnchecked.setVisibility(View.GONE);
                activity.getMBind().secondTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().thirdTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().fourthTypeUnchecked.setVisibility(View.VISIBLE);
                // Step-to-type mapping: step 2 gives 0, 3 gives 1, 4 gives 2 and any other step
                // gives 3.
                activity.sportType = 0;
                return;
            case 3:
                activity.getMBind().firstTypeChecked.setVisibility(View.GONE);
                activity.getMBind().secondTypeChecked.setVisibility(View.VISIBLE);
                activity.getMBind().thirdTypeChecked.setVisibility(View.GONE);
                activity.getMBind().fourthTypeChecked.setVisibility(View.GONE);
                activity.getMBind().firstTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().secondTypeUnchecked.setVisibility(View.GONE);
                activity.getMBind().thirdTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().fourthTypeUnchecked.setVisibility(View.VISIBLE);
                activity.sportType = 1;
                return;
            case 4:
                activity.getMBind().firstTypeChecked.setVisibility(View.GONE);
                activity.getMBind().secondTypeChecked.setVisibility(View.GONE);
                activity.getMBind().thirdTypeChecked.setVisibility(View.VISIBLE);
                activity.getMBind().fourthTypeChecked.setVisibility(View.GONE);
                activity.getMBind().firstTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().secondTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().thirdTypeUnchecked.setVisibility(View.GONE);
                activity.getMBind().fourthTypeUnchecked.setVisibility(View.VISIBLE);
                activity.sportType = 2;
                return;
            default:
                // The default branch selects the fourth row, so any step above 4 or below 0 also
                // sets sportType to 3.
                activity.getMBind().firstTypeChecked.setVisibility(View.GONE);
                activity.getMBind().secondTypeChecked.setVisibility(View.GONE);
                activity.getMBind().thirdTypeChecked.setVisibility(View.GONE);
                activity.getMBind().fourthTypeChecked.setVisibility(View.VISIBLE);
                activity.getMBind().firstTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().secondTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().thirdTypeUnchecked.setVisibility(View.VISIBLE);
                activity.getMBind().fourthTypeUnchecked.setVisibility(View.GONE);
                activity.sportType = 3;
                return;
        }
    }
}
