/*
 * Republishes watch-face transfer events from the CRP SDK on the app EventBus. Progress goes out
 * as DIAL_SEND_PROGRESS and an error as DIAL_SEND_END false. Completion goes out as DIAL_SEND_END
 * true, followed by sending the manager's watchFaceId over its current bleConnection. Start and
 * install-state changes are only logged.
 */
package com.dradanor.orunningplus.manager;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPWatchFaceTransListener;
import com.dradanor.orunningplus.utils.AppLogger;

import event.EventMessage;

public final class WatchFaceTransListener implements CRPWatchFaceTransListener {
    public final CrpWatchManager manager;

    public WatchFaceTransListener(CrpWatchManager crpWatchManager) {
        this.manager = crpWatchManager;
    }

    @Override
    public void onTransProgressChanged(int progress) {
        AppLogger.logDebug("onTransProgressChanged " + progress);
        // The posted value is offset by 100, so progress 40 is published as 140.
        app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_SEND_PROGRESS", Integer.valueOf(progress + 100)));
    }

    @Override
    public void onError(int errorCode) {
        AppLogger.logError("onError " + errorCode);
        AppLogger.logDebug("--- CRP  DIAL_SEND_END  false");
        app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_SEND_END", Boolean.FALSE));
    }

    @Override
    public void onTransCompleted() {
        AppLogger.logDebug("onTransCompleted");
        app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_SEND_END", Boolean.TRUE));
        CrpWatchManager crpWatchManager = this.manager;
        CRPBleConnection cRPBleConnection = crpWatchManager.bleConnection;
        // Without a connection the id is not sent, although DIAL_SEND_END true has already been
        // posted.
        if (cRPBleConnection != null) {
            cRPBleConnection.sendJieliWatchFaceId(crpWatchManager.watchFaceId, true);
        }
    }

    @Override
    public void onTransProgressStarting() {
        AppLogger.logDebug("onTransProgressStarting");
    }

    @Override
    public void onInstallStateChange(boolean state) {
        AppLogger.logDebug("--- CRP  onInstallStateChange");
    }
}
