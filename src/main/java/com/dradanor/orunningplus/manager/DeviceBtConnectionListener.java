/*
 * Implements the Veepoo Bluetooth connection listener by passing each of its four callbacks,
 * timeout, connected, connecting and disconnected, to the interface's DefaultImpls. It adds no
 * behavior of its own and keeps no state.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IDeviceBTConnectionListener;

public final class DeviceBtConnectionListener implements IDeviceBTConnectionListener {
    @Override // com.veepoo.protocol.listener.data.IDeviceBTConnectionListener
    public final void onDeviceBTConnectTimeout() {
        // DefaultImpls holds the interface's default bodies, which this class uses for every
        // callback.
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnectTimeout(this);
    }

    @Override // com.veepoo.protocol.listener.data.IDeviceBTConnectionListener
    public final void onDeviceBTConnected() {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnected(this);
    }

    @Override // com.veepoo.protocol.listener.data.IDeviceBTConnectionListener
    public final void onDeviceBTConnecting() {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnecting(this);
    }

    @Override // com.veepoo.protocol.listener.data.IDeviceBTConnectionListener
    public final void onDeviceBTDisconnected() {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTDisconnected(this);
    }
}
