/*
 * Acts as one callback for several Veepoo SDK listeners, forwarding each event to a static
 * VeepooManager method with the manager given at construction. Connection results go to
 * onConnectResult and notify states to onConnectMonitor. Server dial info goes to
 * onServerDialLoaded, and custom dial info to updateLocalDialData when type is 1 or to
 * onBaseInfoRead otherwise.
 */
package com.dradanor.orunningplus.manager;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.IUIBaseInfoFormCustomListener;
import com.veepoo.protocol.listener.data.IUIBaseInfoFormServerListener;
import com.veepoo.protocol.model.datas.UIDataCustom;
import com.veepoo.protocol.model.datas.UIDataServer;

public final class VeepooManagerCallback implements IUIBaseInfoFormServerListener, IUIBaseInfoFormCustomListener, IConnectResponse, INotifyResponse {
    public final VeepooManager manager;
    /**
     * Read only in onBaseUiInfoFormCustom; the other callbacks ignore it.
     */
    public final int type;

    public VeepooManagerCallback(VeepooManager veepooManager, int type) {
        this.type = type;
        this.manager = veepooManager;
    }

    @Override // com.veepoo.protocol.listener.base.IConnectResponse
    public final void connectState(int state, BleGattProfile profile, boolean flag) {
        VeepooManager.onConnectResult(this.manager, state, profile, flag);
    }

    @Override // com.veepoo.protocol.listener.base.INotifyResponse
    public final void notifyState(int state) {
        VeepooManager.onConnectMonitor(this.manager, state);
    }

    @Override // com.veepoo.protocol.listener.data.IUIBaseInfoFormCustomListener
    public final void onBaseUiInfoFormCustom(UIDataCustom custom) {
        // Only type 1 updates the local dial data; 0 and every other value route custom dial info
        // to onBaseInfoRead.
        switch (this.type) {
            case 1:
                VeepooManager.updateLocalDialData(this.manager, custom);
                return;
            default:
                VeepooManager.onBaseInfoRead(this.manager, custom);
                return;
        }
    }

    @Override // com.veepoo.protocol.listener.data.IUIBaseInfoFormServerListener
    public final void onBaseUiInfoFormServer(UIDataServer server) {
        VeepooManager.onServerDialLoaded(this.manager, server);
    }
}
