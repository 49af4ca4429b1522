/*
 * Opens the leg detail screen for one leg of a triathlon record. For the chosen leg it sums the
 * model's start time with the durations that precede the leg, then adds the leg's own duration,
 * giving start and end times. It wraps these with the leg duration, the record's date and both
 * models in a TriathlonInfo, posts it as a sticky event and starts the triathlon limit details
 * screen. Posting comes before startTo, so the info is already published when the screen opens.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails;

import android.view.View;

import com.dradanor.db.model.SportModel;
import com.dradanor.db.model.SportTriathlonModel;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.bean.TriathlonInfo;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

public final class TriathlonDetailsClickListener implements View.OnClickListener {
    /**
     * 0 selects the run leg, 1 the swim leg, and 2 or any other value the cycle leg; each leg
     * passes its own code (2, 7 or 6) as the second TriathlonInfo argument.
     */
    public final int kind;
    public final SportLimitDetailsActivity activity;
    public final SportTriathlonModel model;
    public final SportModel sportModel;

    public TriathlonDetailsClickListener(SportTriathlonModel sportTriathlonModel, SportModel sportModel, SportLimitDetailsActivity sportLimitDetailsActivity, int i) {
        this.kind = i;
        this.model = sportTriathlonModel;
        this.sportModel = sportModel;
        this.activity = sportLimitDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Held as BaseActivity, which provides startTo.
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                SportTriathlonModel model = this.model;
                // Third leg begins after the first two legs and both transitions
                long legStart = model.getStartTime() + model.getCycleTime() + model.getSwimTime() + model.getFirstTransitionTime() + model.getSecondTransitionTime();
                // Example: start 1000, swim 300, first transition 60, cycle 900, second transition
                // 40 and run 600 give a run leg from 2300 to 2900.
                long legEnd = model.getStartTime() + model.getRunTime() + model.getCycleTime() + model.getSwimTime() + model.getFirstTransitionTime() + model.getSecondTransitionTime();
                TriathlonInfo info = new TriathlonInfo(this.sportModel.getDate(), 2, model.getRunTime(), legStart, legEnd, model, this.sportModel);
                app.callbacks.EventBus.getDefault().postSticky(new event.EventMessage("SPORT_TRIATHLON_DATE", info));
                baseActivity.startTo(SportLimitTriathlonDetailsActivity.class);
                return;
            }
            case 1: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                SportTriathlonModel model = this.model;
                // First leg begins at the start time
                long legStart = model.getStartTime();
                // With the same numbers the swim leg spans 1000 to 1300.
                long legEnd = model.getStartTime() + model.getSwimTime();
                TriathlonInfo info = new TriathlonInfo(this.sportModel.getDate(), 7, model.getSwimTime(), legStart, legEnd, model, this.sportModel);
                app.callbacks.EventBus.getDefault().postSticky(new event.EventMessage("SPORT_TRIATHLON_DATE", info));
                baseActivity.startTo(SportLimitTriathlonDetailsActivity.class);
                return;
            }
            default: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                SportTriathlonModel model = this.model;
                // Second leg begins after the first leg and the first transition
                long legStart = model.getStartTime() + model.getSwimTime() + model.getFirstTransitionTime();
                // With the same numbers the cycle leg spans 1360 to 2260; only this branch logs
                // the info before posting it.
                long legEnd = model.getStartTime() + model.getSwimTime() + model.getFirstTransitionTime() + model.getCycleTime();
                TriathlonInfo info = new TriathlonInfo(this.sportModel.getDate(), 6, model.getCycleTime(), legStart, legEnd, model, this.sportModel);
                String tag = LogTags.TAG;
                AppLogger.logDebug("输出triathlonInfo=" + info);
                app.callbacks.EventBus.getDefault().postSticky(new event.EventMessage("SPORT_TRIATHLON_DATE", info));
                baseActivity.startTo(SportLimitTriathlonDetailsActivity.class);
                return;
            }
        }
    }
}
