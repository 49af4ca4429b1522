/*
 * Redraws the scale view of AutomaticPlanningMeasurementActivity from its map, as returned by
 * getMap. Index 0, 1 and any other value all run the same single call, so index has no effect on
 * what happens.
 */
package com.dradanor.orunningplus.function.trajectory;


public final class AutomaticPlanningMeasurementScaleRunnable implements Runnable {

    public final int index;
    public final AutomaticPlanningMeasurementActivity activity;

    public AutomaticPlanningMeasurementScaleRunnable(AutomaticPlanningMeasurementActivity automaticPlanningMeasurementActivity, int index) {
        this.index = index;
        this.activity = automaticPlanningMeasurementActivity;
    }

    @Override
    public final void run() {
        AutomaticPlanningMeasurementActivity automaticPlanningMeasurementActivity = this.activity;
        switch (this.index) {
            case 0:
                // getMap is read when run executes, not at construction, so the scale reflects the
                // map as it is when the task runs.
                automaticPlanningMeasurementActivity.getMBind().scaleView.refreshScaleView(automaticPlanningMeasurementActivity.getMap());
                return;
            case 1:
                automaticPlanningMeasurementActivity.getMBind().scaleView.refreshScaleView(automaticPlanningMeasurementActivity.getMap());
                return;
            default:
                automaticPlanningMeasurementActivity.getMBind().scaleView.refreshScaleView(automaticPlanningMeasurementActivity.getMap());
                return;
        }
    }
}
