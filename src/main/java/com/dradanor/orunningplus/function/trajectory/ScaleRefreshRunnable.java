/*
 * Runnable that redraws the scale view in the measurement activity's binding, measuring against
 * the map the activity holds.
 */
package com.dradanor.orunningplus.function.trajectory;

import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningMeasurementBinding;

public final class ScaleRefreshRunnable implements Runnable {
    public final AutomaticPlanningMeasurementActivityHms activity;
    /**
     * Chooses a switch branch in run; each branch does the same work.
     */
    public final int type;

    public ScaleRefreshRunnable(AutomaticPlanningMeasurementActivityHms automaticPlanningMeasurementActivityHms, int type) {
        this.type = type;
        this.activity = automaticPlanningMeasurementActivityHms;
    }

    /**
     * getMap() is read when run executes, not at construction, so the redraw reflects the map as
     * it is when the task fires.
     */
    @Override // java.lang.Runnable
    public final void run() {
        AutomaticPlanningMeasurementActivityHms automaticPlanningMeasurementActivityHms = this.activity;
        // Cases 0 and 1 and default all make the same refreshScaleView call, so any type value,
        // including ones outside 0 and 1, gives the same redraw.
        switch (this.type) {
            case 0: {
                int requestCode = AutomaticPlanningMeasurementActivityHms.ZERO;
                ((ActivityAutomaticPlanningMeasurementBinding) automaticPlanningMeasurementActivityHms.getMBind()).scaleView.refreshScaleView(automaticPlanningMeasurementActivityHms.getMap());
                return;
            }
            case 1: {
                int requestCode = AutomaticPlanningMeasurementActivityHms.ZERO;
                ((ActivityAutomaticPlanningMeasurementBinding) automaticPlanningMeasurementActivityHms.getMBind()).scaleView.refreshScaleView(automaticPlanningMeasurementActivityHms.getMap());
                return;
            }
            default: {
                int requestCode = AutomaticPlanningMeasurementActivityHms.ZERO;
                ((ActivityAutomaticPlanningMeasurementBinding) automaticPlanningMeasurementActivityHms.getMBind()).scaleView.refreshScaleView(automaticPlanningMeasurementActivityHms.getMap());
                return;
            }
        }
    }
}
