// Stand-in for the KCT watch SDK flash push callback (com.kct.bluetooth.callback, vendor, not served), as the app implements it.
package com.kct.bluetooth.callback;

import com.kct.bluetooth.conn.PushFlashDataController;

public interface PushFlashDataCallback {
    void onCancelled(PushFlashDataController controller);
    void onError(PushFlashDataController controller, Throwable throwable);
    void onPrePush(PushFlashDataController controller, long dataSize, long extra);
    void onProgress(PushFlashDataController controller, int packTotal, int packCurrent, long pdTotalMsk, long pdCurrentMsk);
    void onSuccess(PushFlashDataController controller);
}
