/*
 * Opens the detail view for one segment of a triathlon. It takes the triathlon model's start time
 * and the swim, first transition, bike, second transition and run durations, and from them works
 * out where the segment begins and ends. These values and both models go into a TriathlonInfo for
 * SportTriathlonDetailsActivity. Index 0 selects the run, 1 the swim, and any other value the
 * bike.
 */
package com.dradanor.orunningplus.function.details.sportDetails;

import android.view.View;

import com.dradanor.db.model.SportModel;
import com.dradanor.db.model.SportTriathlonModel;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.bean.TriathlonInfo;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import event.EventMessage;

/**
 * The constructor index picks the segment a click opens. The TriathlonInfo, wrapped in an
 * EventMessage keyed "SPORT_TRIATHLON_DATE", is posted sticky on the EventBus before
 * SportTriathlonDetailsActivity is started.
 */
public final class SportTriathlonClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Supplies the segment start time and all five durations used in the offset sums.
     */
    public final SportTriathlonModel triathlonModel;
    /**
     * Only its start time is read here, and it is the first argument of every TriathlonInfo.
     */
    public final SportModel sportModel;
    public final SportDetailsActivity activity;

    public SportTriathlonClickListener(SportTriathlonModel sportTriathlonModel, SportModel sportModel, SportDetailsActivity sportDetailsActivity, int index) {
        this.index = index;
        this.triathlonModel = sportTriathlonModel;
        this.sportModel = sportModel;
        this.activity = sportDetailsActivity;
    }

    // Each case posts one triathlon segment with its start and end offset and opens its details
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.index) {
            case 0:
                SportTriathlonModel sportTriathlonModel = this.triathlonModel;
                // Run start is start + bike + swim + first transition + second transition, and the
                // order of addition does not change the sum. Example: start 0, swim 1800,
                // transition 120, bike 3600 and transition 90 give a run start of 5610. With a run
                // of 2400, the end is 8010.
                long offset = sportTriathlonModel.getStartTime() + 0;
                long withCycle = sportTriathlonModel.getBikeDuration() + offset;
                long withSwim = sportTriathlonModel.getSwimDuration() + withCycle;
                long withFirstTransition = sportTriathlonModel.getFirstTransitionDuration() + withSwim;
                long runStart = sportTriathlonModel.getSecondTransitionDuration() + withFirstTransition;
                long runEnd = sportTriathlonModel.getStartTime() + sportTriathlonModel.getRunDuration() + sportTriathlonModel.getBikeDuration() + sportTriathlonModel.getSwimDuration() + sportTriathlonModel.getFirstTransitionDuration() + sportTriathlonModel.getSecondTransitionDuration();
                SportModel sport = this.sportModel;
                // Each branch passes its own constant as the second argument (2 here, 7 for the
                // swim, 6 for the bike) and the segment's own duration as the third.
                TriathlonInfo triathlonInfo = new TriathlonInfo(sport.getStartTime(), 2, sportTriathlonModel.getRunDuration(), runStart, runEnd, sportTriathlonModel, sport);
                app.callbacks.EventBus.getDefault().postSticky(new EventMessage("SPORT_TRIATHLON_DATE", triathlonInfo));
                baseActivity.startTo(SportTriathlonDetailsActivity.class);
                return;
            case 1:
                SportTriathlonModel sportTriathlonModel2 = this.triathlonModel;
                long swimStart = sportTriathlonModel2.getStartTime() + 0;
                // With the same example numbers, the swim spans 0 to 1800.
                long swimEnd = sportTriathlonModel2.getSwimDuration() + sportTriathlonModel2.getStartTime();
                SportModel sport2 = this.sportModel;
                TriathlonInfo triathlonInfo2 = new TriathlonInfo(sport2.getStartTime(), 7, sportTriathlonModel2.getSwimDuration(), swimStart, swimEnd, sportTriathlonModel2, sport2);
                app.callbacks.EventBus.getDefault().postSticky(new EventMessage("SPORT_TRIATHLON_DATE", triathlonInfo2));
                baseActivity.startTo(SportTriathlonDetailsActivity.class);
                return;
            default:
                SportTriathlonModel sportTriathlonModel3 = this.triathlonModel;
                // The bike starts after the swim and first transition and ends one bike duration
                // later, which is 1920 to 5520 in the example.
                long cycleStart = sportTriathlonModel3.getStartTime() + 0 + sportTriathlonModel3.getSwimDuration() + sportTriathlonModel3.getFirstTransitionDuration();
                long cycleEnd = sportTriathlonModel3.getBikeDuration() + sportTriathlonModel3.getFirstTransitionDuration() + sportTriathlonModel3.getStartTime() + sportTriathlonModel3.getSwimDuration();
                SportModel sport3 = this.sportModel;
                TriathlonInfo triathlonInfo3 = new TriathlonInfo(sport3.getStartTime(), 6, sportTriathlonModel3.getBikeDuration(), cycleStart, cycleEnd, sportTriathlonModel3, sport3);
                String tag = LogTags.TAG;
                // Only this branch logs its TriathlonInfo before posting.
                AppLogger.logDebug("\u8f93\u51fatriathlonInfo=" + triathlonInfo3);
                app.callbacks.EventBus.getDefault().postSticky(new EventMessage("SPORT_TRIATHLON_DATE", triathlonInfo3));
                baseActivity.startTo(SportTriathlonDetailsActivity.class);
                return;
        }
    }
}
