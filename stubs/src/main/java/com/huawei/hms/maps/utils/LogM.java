// Stand-in for Huawei HMS Map Kit's log facade (HMS Core is not served) that MiscUtils calls: writes to Logcat.
package com.huawei.hms.maps.utils;

import android.util.Log;

public final class LogM {
    private LogM() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
