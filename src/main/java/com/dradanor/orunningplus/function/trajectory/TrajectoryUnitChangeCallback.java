/*
 * Runnable that only writes one fixed debug log line. Action 0 and every other action log the same
 * text, so action does not change the outcome.
 */
package com.dradanor.orunningplus.function.trajectory;

import com.dradanor.orunningplus.utils.AppLogger;

public final class TrajectoryUnitChangeCallback implements Runnable {
    public final int action;

    public TrajectoryUnitChangeCallback(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.action;
        switch (i) {
            case 0:
                AppLogger.logDebug("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
                return;
            default:
                AppLogger.logDebug("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
                return;
        }
    }
}
