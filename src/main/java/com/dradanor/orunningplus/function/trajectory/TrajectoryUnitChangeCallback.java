package com.dradanor.orunningplus.function.trajectory;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

public final class TrajectoryUnitChangeCallback implements Runnable {
    public final int action;

    public TrajectoryUnitChangeCallback(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        switch (i) {
            case 0:
                int i2 = TrajectoryPlanningActivity.DEFAULT_TYPE;
                String tag = LogTags.TAG;
                AppLogger.logDebug("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
                return;
            default:
                int i3 = WatchSettingsActivity.DEFAULT_VALUE;
                String tag2 = LogTags.TAG;
                AppLogger.logDebug("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
                return;
        }
    }
}
