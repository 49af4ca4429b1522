// Stand-in for Huawei location-lite SDK internals that MultiModeHandler (mode 7) calls; no served package has them under this name.
package com.huawei.location.lite.common.android.receiver;

/** The SDK's screen on/off receiver. */
public class ScreenStatusBroadcastReceiver extends SafeBroadcastReceiver {
    /**
     * Handles a screen status change. The HMS location service it reports screen changes to is not
     * part of this build, so there is nothing to report to.
     */
    public static void d() {
    }
}
