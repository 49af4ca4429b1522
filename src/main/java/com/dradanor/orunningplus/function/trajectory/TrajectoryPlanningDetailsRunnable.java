/*
 * Ends the loading state of TrajectoryPlanningDetailsActivity by stopping the loading view, hiding
 * the loading layout and showing the result layout. Index 0 first calls loadTrackList; any other
 * index skips that call and only switches the layouts.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.view.View;


public final class TrajectoryPlanningDetailsRunnable implements Runnable {

    public final int index;
    public final TrajectoryPlanningDetailsActivity activity;

    public TrajectoryPlanningDetailsRunnable(TrajectoryPlanningDetailsActivity trajectoryPlanningDetailsActivity, int index) {
        this.index = index;
        this.activity = trajectoryPlanningDetailsActivity;
    }


    @Override
    public final void run() {
        TrajectoryPlanningDetailsActivity trajectoryPlanningDetailsActivity = this.activity;
        switch (this.index) {
            case 0:
                // loadTrackList runs before the loading layout is hidden, so the result layout
                // becomes visible only after that call has returned.
                trajectoryPlanningDetailsActivity.loadTrackList();
                trajectoryPlanningDetailsActivity.getMBind().loadingView.stopLoading();
                trajectoryPlanningDetailsActivity.getMBind().loadingLayout.setVisibility(View.GONE);
                trajectoryPlanningDetailsActivity.getMBind().resultLayout.setVisibility(View.VISIBLE);
                return;
            default:
                trajectoryPlanningDetailsActivity.getMBind().loadingView.stopLoading();
                trajectoryPlanningDetailsActivity.getMBind().loadingLayout.setVisibility(View.GONE);
                trajectoryPlanningDetailsActivity.getMBind().resultLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
