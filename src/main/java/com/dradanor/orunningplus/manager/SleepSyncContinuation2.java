package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;

/**
 * Every type returns the same context, so type only matters in resumeWith.
 */
public final class SleepSyncContinuation2 implements zw.e {
    public final int type;

    public SleepSyncContinuation2(int i) {
        this.type = i;
    }

    @Override
    public zw.j_2 getContext() {
        switch (this.type) {
            case 0:
                return zw.k_2.a;
            case 1:
                return zw.k_2.a;
            case 2:
                return zw.k_2.a;
            case 3:
                return zw.k_2.a;
            case 4:
                return zw.k_2.a;
            case 5:
                return zw.k_2.a;
            case 6:
                return zw.k_2.a;
            case 7:
                return zw.k_2.a;
            case 8:
                return zw.k_2.a;
            case 9:
                return zw.k_2.a;
            case 10:
                return zw.k_2.a;
            default:
                return zw.k_2.a;
        }
    }


    @Override
    public void resumeWith(Object $result) {
        // Only types 2 and 4 log the result, both under the asyncSleepToHealthConnect label. All
        // other types drop it, including failures.
        switch (this.type) {
            case 2:
                AppLogger.logValue("asyncSleepToHealthConnect Result: ", ww.j_2.b($result));
                break;
            case 4:
                AppLogger.logValue("asyncSleepToHealthConnect Result: ", ww.j_2.b($result));
                break;
            default:
                break;
        }
    }
}
