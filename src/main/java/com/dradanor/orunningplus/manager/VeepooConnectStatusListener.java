/*
 * Translates Veepoo SDK connection status codes into VeepooManager's connection state and app
 * notifications. Code 1 marks connecting and tells the user manager. Code 16 marks connected. Code
 * 32 marks disconnected, tells the user manager to report a failed reconnect, and posts
 * veepoo_data_synchronization_end on the EventBus. Any other code is ignored.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;

import event.EventMessage;

public final class VeepooConnectStatusListener extends IABleConnectStatusListener {
    public final VeepooManager manager;

    public VeepooConnectStatusListener(VeepooManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectStatusChanged(String dev, int status) {
        switch (status) {
            case 1:
                this.manager.mConnectionState = this.manager.getSTATE_CONNECTING();
                AppLogger.logDebug("HBand设备STATE_CONNECTING");
                ManagerHolder.getUserManager().onConnectStatus("CONNECTIONNTING");
                break;
            case 16:
                // A successful connection only updates state and logs; the user manager is not
                // told here.
                this.manager.mConnectionState = this.manager.getSTATE_CONNECTED();
                AppLogger.logDebug("HBand设备STATE_CONNECTED");
                break;
            case 32:
                this.manager.mConnectionState = this.manager.getSTATE_DISCONNECTED();
                ManagerHolder.getUserManager().onConnectStatus("CONNECTION_FAILED_RECONNECT");
                AppLogger.logDebug("HBand设备STATE_DISCONNECTED");
                app.callbacks.EventBus eventBus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "veepoo_data_synchronization_end";
                eventBus.post(message);
                break;
        }
    }
}
