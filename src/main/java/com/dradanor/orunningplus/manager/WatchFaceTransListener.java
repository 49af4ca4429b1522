package com.dradanor.orunningplus.manager;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPWatchFaceTransListener;
import com.dradanor.orunningplus.utils.GeoLogUtils;

import event.EventMessage;

public final class WatchFaceTransListener implements CRPWatchFaceTransListener {
    public final CrpWatchManager manager;

    public WatchFaceTransListener(CrpWatchManager crpWatchManager) {
        this.manager = crpWatchManager;
    }

    @Override
    public void onTransProgressChanged(int progress) {
        GeoLogUtils.logDebug("onTransProgressChanged " + progress);
        // Progress is shifted by 100 before posting. For example, an SDK progress of 40 is posted
        // as 140 under DIAL_SEND_PROGRESS.
        l30.d.b().f(new EventMessage("DIAL_SEND_PROGRESS", Integer.valueOf(progress + 100)));
    }

    @Override
    public void onError(int errorCode) {
        GeoLogUtils.logError("onError " + errorCode);
        GeoLogUtils.logDebug("--- CRP  DIAL_SEND_END  false");
        // Failure uses the same DIAL_SEND_END key as success, with FALSE as the value.
        l30.d.b().f(new EventMessage((Object) "DIAL_SEND_END", (Object) Boolean.FALSE));
    }

    @Override
    public void onTransCompleted() {
        GeoLogUtils.logDebug("onTransCompleted");
        // Success is posted before the face id is sent, so it goes out even when no connection
        // remains.
        l30.d.b().f(new EventMessage((Object) "DIAL_SEND_END", (Object) Boolean.TRUE));
        CrpWatchManager crpWatchManager = this.manager;
        CRPBleConnection cRPBleConnection = crpWatchManager.bleConnection;
        // With no connection the watch face id is not sent, and nothing reports that.
        if (cRPBleConnection != null) {
            cRPBleConnection.sendJieliWatchFaceId(crpWatchManager.watchFaceId, true);
        }
    }

    @Override
    public void onTransProgressStarting() {
        GeoLogUtils.logDebug("onTransProgressStarting");
    }

    @Override
    public void onInstallStateChange(boolean state) {
        GeoLogUtils.logDebug("--- CRP  onInstallStateChange");
    }
}
