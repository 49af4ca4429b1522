// Stand-in for the KCT watch SDK dial push callback (com.kct.bluetooth.callback, vendor, not served), as the app implements it.
package com.kct.bluetooth.callback;

import com.kct.bluetooth.conn.ClockDialPushController;

public interface ClockDialPushCallback {
    void onSuccess(ClockDialPushController controller);
    void onError(ClockDialPushController controller, Throwable error);
    void onCancelled(ClockDialPushController controller);
    void onPreparing(ClockDialPushController controller);
    void onValidating(ClockDialPushController controller);
    void onProgress(ClockDialPushController controller, int progress);
}
