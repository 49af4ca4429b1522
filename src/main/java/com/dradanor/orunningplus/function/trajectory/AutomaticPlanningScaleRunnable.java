/*
 * Redraws the scale view of AutomaticPlanningActivityHms from its Huawei map. Index 0 and any
 * other index make the same call, so index does not change the result.
 */
package com.dradanor.orunningplus.function.trajectory;


public final class AutomaticPlanningScaleRunnable implements Runnable {

    public final int index;
    public final AutomaticPlanningActivityHms activity;

    public AutomaticPlanningScaleRunnable(AutomaticPlanningActivityHms automaticPlanningActivityHms, int index) {
        this.index = index;
        this.activity = automaticPlanningActivityHms;
    }


    @Override
    public final void run() {
        AutomaticPlanningActivityHms automaticPlanningActivityHms = this.activity;
        switch (this.index) {
            case 0:
                // getHuaweiMap is called when run executes, so the scale follows the map at that
                // moment.
                automaticPlanningActivityHms.getMBind().scaleView.refreshScaleView(automaticPlanningActivityHms.getHuaweiMap());
                return;
            default:
                automaticPlanningActivityHms.getMBind().scaleView.refreshScaleView(automaticPlanningActivityHms.getHuaweiMap());
                return;
        }
    }
}
