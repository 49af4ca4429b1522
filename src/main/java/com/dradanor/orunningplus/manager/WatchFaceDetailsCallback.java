/*
 * Handles watch face detail replies from the CRP SDK. An error is logged and then announced with a
 * bluetooth_enabled_change event. A new watch face file address is moved to the https scheme and
 * posted as dial_new_crp_list_return, and a plain watch face change is only logged.
 */
package com.dradanor.orunningplus.manager;

import com.crrepa.ble.conn.bean.CRPWatchFaceDetailsInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo;
import com.crrepa.ble.conn.callback.CRPWatchFaceDetailsCallback;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import event.EventMessage;

public final class WatchFaceDetailsCallback implements CRPWatchFaceDetailsCallback {
    @Override // com.crrepa.ble.conn.callback.CRPWatchFaceDetailsCallback
    public final void onError(String error) {
        String tag = LogTags.TAG;
        AppLogger.logDebug("输出mCRPWatchFaceDetailsRequestInfoonError" + error);
        app.callbacks.EventBus eventBus = app.callbacks.EventBus.getDefault();
        EventMessage event = new EventMessage();
        event.type = "bluetooth_enabled_change";
        eventBus.post(event);
    }

    @Override // com.crrepa.ble.conn.callback.CRPWatchFaceDetailsCallback
    public final void onNewWatchFaceChange(CRPWatchFaceDetailsInfo info) {
        String tag = LogTags.TAG;
        AppLogger.logDebug("输出mCRPWatchFaceDetailsRequestInfoCRPWatchFaceDetailsInfo" + info);
        // A null info or a null file posts nothing.
        String file = info != null ? info.getFile() : null;
        if (file != null) {
            // Replace the first four characters (the "http" scheme) with "https"
            if (!kotlin.text.StringsKt.startsWith(file, "https", false)) {
                file = "https" + file.subSequence(4, file.length());
            }
            // The event carries the adjusted address as its payload.
            app.callbacks.EventBus.getDefault().post(new EventMessage("dial_new_crp_list_return", file));
        }
    }

    @Override // com.crrepa.ble.conn.callback.CRPWatchFaceDetailsCallback
    public final void onWatchFaceChange(CRPWatchFaceStoreInfo.WatchFaceBean watchFaceBean) {
        String tag = LogTags.TAG;
        AppLogger.logDebug("输出mCRPWatchFaceDetailsRequestInfoonNewWatchFaceChange" + watchFaceBean);
    }
}
