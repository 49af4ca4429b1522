// Stand-in for Huawei HMS Location Kit's log facade (HMS Core is not served) that MiscUtils calls: writes to Logcat.
package com.huawei.hms.support.api.location.common;

import android.util.Log;

public final class HMSLocationLog {
    private HMSLocationLog() {
    }

    /** Logs [message] under [tag]; [type] names the location request it belongs to. */
    public static void e(String tag, String type, String message) {
        Log.e(tag, type + " " + message);
    }
}
