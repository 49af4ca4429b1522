// Stand-in for Huawei HMS's log facade (HMS Core is not served) that MiscUtils and ViewHelper call: writes to Logcat.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
